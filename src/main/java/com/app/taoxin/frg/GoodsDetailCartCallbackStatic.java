/*
 * Cart-response listener that needs no fragment. One shared instance, returned by every
 * getInstance call, forwards each ApiResult to the static FrgGoodsDetail._lambda$null$6 and keeps
 * no state.
 */
package com.app.taoxin.frg;

final class GoodsDetailCartCallbackStatic implements com.daltetia.shoppingcar.util.OnCartBackListener {
    private static final GoodsDetailCartCallbackStatic INSTANCE = new GoodsDetailCartCallbackStatic();
    private GoodsDetailCartCallbackStatic() {}
    public static com.daltetia.shoppingcar.util.OnCartBackListener getInstance() { return INSTANCE; }
    @Override public void onCartBack(com.mdx.framework.server.api.ApiResult result) { com.app.taoxin.frg.FrgGoodsDetail._lambda$null$6( result); }
}
