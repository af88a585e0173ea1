/*
 * Click listener that keeps a GoodsDetailHolder plus the type and id from one bind. On click, it
 * asks the holder's openDetail to launch the matching detail screen.
 */
package com.app.taoxin.item;

import android.view.View;

final class GoodsItemClickListener implements View.OnClickListener {
    private final GoodsDetailHolder holder;
    private final int type;
    private final String id;

    private GoodsItemClickListener(GoodsDetailHolder holder, int type, String id) {
        this.holder = holder;
        this.type = type;
        this.id = id;
    }

    public static View.OnClickListener of(GoodsDetailHolder holder, int type, String id) {
        return new GoodsItemClickListener(holder, type, id);
    }

    @Override
    public void onClick(View view) {
        holder.openDetail(type, id, view);
    }
}
