/*
 * Cart-result listener that carries a GoodsHolder6 and a Context, both fixed at creation, and
 * forwards each result with both of them to the static GoodsHolder6.handleCartBackWithContext.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

final class ForwardCartCallbackWithContext implements OnCartBackListener {
    private final GoodsHolder6 holder;
    private final Context context;

    private ForwardCartCallbackWithContext(GoodsHolder6 holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    /**
     * Each call builds a new listener; instances share nothing.
     */
    public static OnCartBackListener of(GoodsHolder6 holder, Context context) {
        return new ForwardCartCallbackWithContext(holder, context);
    }

    @Override
    public void onCartBack(ApiResult apiResult) {
        GoodsHolder6.handleCartBackWithContext(holder, context, apiResult);
    }
}
