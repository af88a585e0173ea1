/*
 * A per-cell click listener for ActivityImageAdapter that keeps the cell's image URL and passes
 * it, with the clicked view, to the adapter's openItem.
 */
package com.app.taoxin.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private final String value;

    private final ActivityImageAdapter adapter;

    private ItemClickListener(ActivityImageAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    /**
     * Factory used by ActivityImageAdapter, which makes a new instance for each bound cell.
     */
    static View.OnClickListener create(ActivityImageAdapter adapter, String value) {
        return new com.app.taoxin.adapter.ItemClickListener(adapter, value);
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(value, v);
    }
}
