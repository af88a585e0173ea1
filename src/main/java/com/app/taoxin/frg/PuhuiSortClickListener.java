package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards clicks to _lambda$null$4; its companion PuhuiSortSecondClickListener calls $5 on the
 * same fragment.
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
    @LambdaForm$Hidden
    public void onClick(View view) {
        sort._lambda$null$4(view);
    }
}
