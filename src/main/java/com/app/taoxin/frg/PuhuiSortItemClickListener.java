package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Item taps are handed unchanged to _lambda$null$2; the other item listener for this fragment uses
 * $0 with identical arguments.
 */
final class PuhuiSortItemClickListener implements AdapterView.OnItemClickListener {
    private final FrgPuhuiStoreFenleiSort sort;

    private PuhuiSortItemClickListener(FrgPuhuiStoreFenleiSort sort) {
        this.sort = sort;
    }

    public static AdapterView.OnItemClickListener create(FrgPuhuiStoreFenleiSort sort) {
        return new PuhuiSortItemClickListener(sort);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        sort._lambda$null$2(parent, view, position, id);
    }
}
