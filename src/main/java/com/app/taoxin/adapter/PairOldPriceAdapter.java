/*
 * Lists MiniGoodsPair models as rows drawn by PairOldPriceHolder, building a row only when no view
 * is offered for reuse and binding the pair on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PairOldPriceHolder;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class PairOldPriceAdapter extends ArrayItemAdapter<MiniGoodsPair> {

	public PairOldPriceAdapter(Context _context, List<MiniGoodsPair> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MiniGoodsPair goods = getItemAt(i);
        if (view == null)
            view = PairOldPriceHolder.create(getContext(), viewGroup);
        // The cast needs the reused view's tag to be a PairOldPriceHolder.
        PairOldPriceHolder holder = (PairOldPriceHolder)view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
