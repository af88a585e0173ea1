/*
 * LoginCallback for FrgGoodsDetail. onLoggedIn hands the context and then the data to
 * host._lambda$null$0, and nothing is checked or kept between calls.
 */
package com.app.taoxin.frg;

final class GoodsDetailContextCallback implements com.app.taoxin.login.LoginCallback {
    private final FrgGoodsDetail host;
    private GoodsDetailContextCallback(FrgGoodsDetail host) { this.host = host; }
    public static com.app.taoxin.login.LoginCallback create(FrgGoodsDetail host) { return new GoodsDetailContextCallback(host); }
    @Override public void onLoggedIn(android.content.Context context, Object data) { host._lambda$null$0(context, data); }
}
