/*
 * A click listener that pairs a FrgPuhuiStoreFenleiSort with one TextView fixed at creation, so
 * each listener instance serves a single text view.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.TextView;

import java.lang.invoke.LambdaForm$Hidden;

final class PuhuiSortSingleTvClickListener implements View.OnClickListener {
    private final FrgPuhuiStoreFenleiSort sort;
    private final TextView textView;

    private PuhuiSortSingleTvClickListener(FrgPuhuiStoreFenleiSort sort, TextView textView) {
        this.sort = sort;
        this.textView = textView;
    }

    public static View.OnClickListener create(FrgPuhuiStoreFenleiSort sort, TextView textView) {
        return new PuhuiSortSingleTvClickListener(sort, textView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The captured TextView goes first and the clicked view second, which matches the
        // parameter order of _lambda$singleTvSelect$7.
        sort._lambda$singleTvSelect$7(textView, view);
    }
}
