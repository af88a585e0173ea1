/*
 * A click listener tied to one FrgPuhuiStoreFenleiSort; its only work is to call that fragment's
 * _lambda$findVMethod$6 with the clicked view, and it keeps no state besides the fragment.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PuhuiSortFindThirdClickListener implements View.OnClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortFindThirdClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static View.OnClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortFindThirdClickListener(sort);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        sort._lambda$findVMethod$6(view);
    }
}
