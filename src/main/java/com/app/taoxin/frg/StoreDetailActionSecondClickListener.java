package com.app.taoxin.frg;

import android.view.View;

/**
 * Calls onCollectClick (the title bar's collect button) of the captured fragment; the $18 listener
 * is the share button.
 */
final class StoreDetailActionSecondClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailActionSecondClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailActionSecondClickListener(detail);
    }

    @Override
    public void onClick(View view) {
        detail.onCollectClick(view);
    }
}
