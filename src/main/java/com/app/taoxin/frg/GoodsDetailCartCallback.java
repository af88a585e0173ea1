/*
 * Cart-response listener for FrgGoodsDetail. onCartBack passes the server ApiResult unchanged to
 * host._lambda$updateShopCartNum$13 and leaves all checking of the result to that method.
 */
package com.app.taoxin.frg;

final class GoodsDetailCartCallback implements com.daltetia.shoppingcar.util.OnCartBackListener {
    private final FrgGoodsDetail host;
    private GoodsDetailCartCallback(FrgGoodsDetail host) { this.host = host; }
    public static com.daltetia.shoppingcar.util.OnCartBackListener create(FrgGoodsDetail host) { return new GoodsDetailCartCallback(host); }
    @Override public void onCartBack(com.mdx.framework.server.api.ApiResult result) { host._lambda$updateShopCartNum$13(result); }
}
