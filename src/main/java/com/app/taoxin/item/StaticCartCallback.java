/*
 * One shared, stateless cart-result listener that hands every result to the static
 * GoodsHolder6.ignoreCartResult; getInstance returns the same object on each call.
 */
package com.app.taoxin.item;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

final class StaticCartCallback implements OnCartBackListener {
    private static final StaticCartCallback INSTANCE = new StaticCartCallback();

    private StaticCartCallback() {
    }

    public static OnCartBackListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCartBack(ApiResult apiResult) {
        GoodsHolder6.ignoreCartResult(apiResult);
    }
}
