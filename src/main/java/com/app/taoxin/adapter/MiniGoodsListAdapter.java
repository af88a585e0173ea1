/*
 * Lists MMiniGoods items through GoodsPriceHolder; a new row view is made only when no view comes
 * in for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsPriceHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class MiniGoodsListAdapter extends ArrayItemAdapter<MMiniGoods> {

	public MiniGoodsListAdapter(Context _context, List<MMiniGoods> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MMiniGoods supply = getItemAt(i);
        if (view == null)
            view = GoodsPriceHolder.create(getContext(), viewGroup);
        GoodsPriceHolder holder = (GoodsPriceHolder)view.getTag();
        // Rebinding every time means a reused row does not keep the goods of its previous
        // position.
        holder.bind(supply);
        return view;
    }
}
