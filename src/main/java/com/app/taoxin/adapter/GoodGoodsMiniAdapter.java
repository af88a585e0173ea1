package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodGoodsHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.lcwh.proto.MGoodGoodsMini;

import java.util.List;

/**
 * MGoodGoodsMini rows drawn by GoodGoodsHolder. No click handling is set here.
 */
public class GoodGoodsMiniAdapter extends c_2<MGoodGoodsMini> {

	public GoodGoodsMiniAdapter(Context _context, List<MGoodGoodsMini> models) {
		super(_context, models);
	}

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MGoodGoodsMini goods = c(i);
        if (view == null)
            view = GoodGoodsHolder.create(e(), viewGroup);
        // A reused view is rebound through its tagged holder and never re-inflated.
        GoodGoodsHolder holder = (GoodGoodsHolder)view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
