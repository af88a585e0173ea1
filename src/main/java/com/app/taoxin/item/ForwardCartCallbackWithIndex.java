/*
 * Cart-result listener that remembers a GoodsHolder6 and an int index fixed at creation. It hands
 * each result, along with that index, to the static GoodsHolder6.handleCartBackAt.
 */
package com.app.taoxin.item;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

final class ForwardCartCallbackWithIndex implements OnCartBackListener {
    private final GoodsHolder6 holder;
    private final int index;

    private ForwardCartCallbackWithIndex(GoodsHolder6 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    public static OnCartBackListener of(GoodsHolder6 holder, int index) {
        return new ForwardCartCallbackWithIndex(holder, index);
    }

    @Override
    public void onCartBack(ApiResult apiResult) {
        GoodsHolder6.handleCartBackAt(holder, index, apiResult);
    }
}
