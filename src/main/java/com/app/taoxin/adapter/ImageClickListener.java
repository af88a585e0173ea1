/*
 * A single stateless click listener, shared by all ImageAdapter cells, that passes each click to
 * ImageAdapter.handleClick.
 */
package com.app.taoxin.adapter;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {

    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static final ImageClickListener INSTANCE = new com.app.taoxin.adapter.ImageClickListener();

    private ImageClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter.handleClick(v);
    }
}
