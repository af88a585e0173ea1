package com.app.taoxin.frg;

import android.view.View;

/**
 * Forwards clicks to onFilterResetClick; its companion PuhuiSortSecondClickListener calls
 * onFilterConfirmClick on the same fragment.
 */
final class PuhuiSortClickListener implements View.OnClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static View.OnClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortClickListener(sort);
    }

    @Override
    public void onClick(View view) {
        sort.onFilterResetClick(view);
    }
}
