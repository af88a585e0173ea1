package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls _lambda$null$5 on the fragment, paired with PuhuiSortClickListener which calls $4; keep
 * the two distinct.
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
    @LambdaForm$Hidden
    public void onClick(View view) {
        sort._lambda$null$5(view);
    }
}
