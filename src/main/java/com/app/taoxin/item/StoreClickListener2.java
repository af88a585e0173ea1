/*
 * Forwards a view click to the holder's openStore, which picks the target from the post bound at
 * the moment of the tap.
 */
package com.app.taoxin.item;

import android.view.View;

final class StoreClickListener2 implements View.OnClickListener {
    private final WeitaoHolder holder;

    private StoreClickListener2(WeitaoHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener of(WeitaoHolder holder) {
        return new StoreClickListener2(holder);
    }

    @Override
    public void onClick(View v) {
        holder.openStore(v);
    }
}
