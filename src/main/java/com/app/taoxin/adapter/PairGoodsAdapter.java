/*
 * Binds each MiniGoodsPair to a row from PairGoodsHolder, creating the view only when the list
 * passes none to reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PairGoodsHolder;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class PairGoodsAdapter extends ArrayItemAdapter<MiniGoodsPair> {

	public PairGoodsAdapter(Context _context, List<MiniGoodsPair> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MiniGoodsPair goods = getItemAt(i);
        if (view == null)
            view = PairGoodsHolder.create(getContext(), viewGroup);
        PairGoodsHolder holder = (PairGoodsHolder)view.getTag();
        // Runs for new and reused rows alike, so each row shows the pair at its current position.
        holder.bindGoods(goods);
        return view;
    }
}
