/*
 * Adapts a cart result to the static GoodsHolder6.handleCartBack, binding the target holder at
 * creation so the listener can be handed out as a plain OnCartBackListener.
 */
package com.app.taoxin.item;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

final class ForwardCartCallback implements OnCartBackListener {
    private final GoodsHolder6 holder;

    private ForwardCartCallback(GoodsHolder6 holder) {
        this.holder = holder;
    }

    public static OnCartBackListener of(GoodsHolder6 holder) {
        return new ForwardCartCallback(holder);
    }

    @Override
    public void onCartBack(ApiResult apiResult) {
        GoodsHolder6.handleCartBack(holder, apiResult);
    }
}
