package com.app.taoxin.frg;

import android.view.View;

/**
 * Calls onFilterConfirmClick on the fragment, paired with PuhuiSortClickListener which calls
 * onFilterResetClick; keep the two distinct.
 */
final class PuhuiSortSecondClickListener implements View.OnClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortSecondClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static View.OnClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortSecondClickListener(sort);
    }

    @Override
    public void onClick(View view) {
        sort.onFilterConfirmClick(view);
    }
}
