/*
 * An item-click listener for an AdapterView that hands each tap to _lambda$null$0 of the
 * FrgPuhuiStoreFenleiSort captured by create.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

final class PuhuiSortSecondItemClickListener implements AdapterView.OnItemClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortSecondItemClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static AdapterView.OnItemClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortSecondItemClickListener(sort);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The arguments keep the framework's order (parent, view, position, id), so the target
        // receives exactly what onItemClick got.
        sort._lambda$null$0(parent, view, position, id);
    }
}
