/*
 * Click listener that forwards every click, together with the clicked view, to the static
 * GoodsHolder6.handleViewClick for the holder it was built with.
 */
package com.app.taoxin.item;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    private final GoodsHolder6 holder;

    private ForwardClickListener(GoodsHolder6 holder) {
        this.holder = holder;
    }

    public static View.OnClickListener of(GoodsHolder6 holder) {
        return new ForwardClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        GoodsHolder6.handleViewClick(holder, view);
    }
}
