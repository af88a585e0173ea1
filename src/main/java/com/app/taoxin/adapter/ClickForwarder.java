/*
 * Forwards a row click to ImageAdapter2.notifyItemClick together with the position fixed at
 * creation, so a listener built for one position keeps reporting that index until it is replaced.
 */
package com.app.taoxin.adapter;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    private final ImageAdapter2 owner;
    private final int position;

    private ClickForwarder(ImageAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(ImageAdapter2 owner, int position) {
        return new ClickForwarder(owner, position);
    }

    @Override
    public void onClick(View view) {
        owner.notifyItemClick(position, view);
    }
}
