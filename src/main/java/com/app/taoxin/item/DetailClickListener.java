/*
 * Forwards a view click to the holder's openDetail, which picks the target from the post bound at
 * the moment of the tap.
 */
package com.app.taoxin.item;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
    private final WeitaoHolder holder;

    private DetailClickListener(WeitaoHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener of(WeitaoHolder holder) {
        return new DetailClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.openDetail(v);
    }
}
