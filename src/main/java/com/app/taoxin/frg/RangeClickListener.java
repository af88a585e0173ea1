/*
 * A click listener bound to one FrgManageRange; every click calls its onSubmitClick with the
 * clicked view, and create is the only way to build one.
 */
package com.app.taoxin.frg;

import android.view.View;


final class RangeClickListener implements View.OnClickListener {
    private final FrgManageRange range;

    private RangeClickListener(FrgManageRange range) {
        this.range = range;
    }

    public static View.OnClickListener create(FrgManageRange range) {
        return new RangeClickListener(range);
    }

    @Override
    public void onClick(View view) {
        range.onSubmitClick(view);
    }
}
