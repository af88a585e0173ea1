/*
 * Binds each MiniGoodsPair to a row built by GoodsHolder2, creating that row only when none is
 * offered for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsHolder2;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class MiniGoodsPairAdapter extends ArrayItemAdapter<MiniGoodsPair> {

	public MiniGoodsPairAdapter(Context _context, List<MiniGoodsPair> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MiniGoodsPair goods = getItemAt(i);
        if (view == null)
            view = GoodsHolder2.createView(getContext(), viewGroup);
        GoodsHolder2 holder = (GoodsHolder2)view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
