/*
 * One of several click listeners over the same FrgPuhuiStoreFenleiSort; this one forwards to
 * _lambda$findVMethod$1, so swapping it with a sibling would swap the action that runs.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PuhuiSortFindFirstClickListener implements View.OnClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortFindFirstClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static View.OnClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortFindFirstClickListener(sort);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        sort._lambda$findVMethod$1(view);
    }
}
