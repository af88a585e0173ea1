/*
 * Forwards each click, with its view, to _lambda$findVMethod$3 of the FrgPuhuiStoreFenleiSort
 * given to create; each call builds a fresh listener, and none is shared.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PuhuiSortFindSecondClickListener implements View.OnClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortFindSecondClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static View.OnClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortFindSecondClickListener(sort);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        sort._lambda$findVMethod$3(view);
    }
}
