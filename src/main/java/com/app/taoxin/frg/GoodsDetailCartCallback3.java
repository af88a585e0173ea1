/*
 * Third cart-response bridge for FrgGoodsDetail, sending each ApiResult to host._lambda$null$7. It
 * differs from its siblings only in that target, so the class chosen decides the handler.
 */
package com.app.taoxin.frg;

final class GoodsDetailCartCallback3 implements com.daltetia.shoppingcar.util.OnCartBackListener {
    private final FrgGoodsDetail host;
    private GoodsDetailCartCallback3(FrgGoodsDetail host) { this.host = host; }
    public static com.daltetia.shoppingcar.util.OnCartBackListener create(FrgGoodsDetail host) { return new GoodsDetailCartCallback3(host); }
    @Override public void onCartBack(com.mdx.framework.server.api.ApiResult result) { host._lambda$null$7(result); }
}
