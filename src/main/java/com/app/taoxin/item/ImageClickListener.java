/*
 * Forwards a click to ImageHolder4.onTypeClick with the mode captured when the listener was made,
 * not the holder's current mode field.
 */
package com.app.taoxin.item;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    private final int mode;

    private ImageClickListener(int mode) {
        this.mode = mode;
    }

    public static View.OnClickListener of(int mode) {
        return new ImageClickListener(mode);
    }

    @Override
    public void onClick(View v) {
        ImageHolder4.onTypeClick(mode, v);
    }
}
