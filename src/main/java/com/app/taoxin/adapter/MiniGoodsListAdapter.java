package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsPriceHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

/**
 * MMiniGoods rows drawn by GoodsPriceHolder. No click handling is set here.
 */
public class MiniGoodsListAdapter extends c_2<MMiniGoods> {

	public MiniGoodsListAdapter(Context _context, List<MMiniGoods> models) {
		super(_context, models);
	}

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MMiniGoods supply = c(i);
        if (view == null)
            view = GoodsPriceHolder.create(e(), viewGroup);
        // A reused view keeps its holder in its tag and is rebound to the new item.
        GoodsPriceHolder holder = (GoodsPriceHolder)view.getTag();
        holder.bind(supply);
        return view;
    }
}
