package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item taps are handed unchanged to onPaiXuItemClick; the other item listener for this fragment
 * (onFenLeiItemClick) takes identical arguments.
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
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        sort.onPaiXuItemClick(parent, view, position, id);
    }
}
