/*
 * Cart-response listener with the same shape as GoodsDetailCartCallback, but bound to
 * host._lambda$null$8. Swapping the two changes which handler sees the ApiResult.
 */
package com.app.taoxin.frg;

final class GoodsDetailCartCallback2 implements com.daltetia.shoppingcar.util.OnCartBackListener {
    private final FrgGoodsDetail host;
    private GoodsDetailCartCallback2(FrgGoodsDetail host) { this.host = host; }
    public static com.daltetia.shoppingcar.util.OnCartBackListener create(FrgGoodsDetail host) { return new GoodsDetailCartCallback2(host); }
    @Override public void onCartBack(com.mdx.framework.server.api.ApiResult result) { host._lambda$null$8(result); }
}
