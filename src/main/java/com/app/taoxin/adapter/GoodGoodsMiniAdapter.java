/*
 * Turns each MGoodGoodsMini into a row through GoodGoodsHolder, creating the view only if none is
 * handed in and rebinding it on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodGoodsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.lcwh.proto.MGoodGoodsMini;

import java.util.List;

public class GoodGoodsMiniAdapter extends ArrayItemAdapter<MGoodGoodsMini> {

	public GoodGoodsMiniAdapter(Context _context, List<MGoodGoodsMini> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MGoodGoodsMini goods = getItemAt(i);
        if (view == null)
            view = GoodGoodsHolder.create(getContext(), viewGroup);
        // A reused view is expected to hold its GoodGoodsHolder in the tag; otherwise this cast
        // throws.
        GoodGoodsHolder holder = (GoodGoodsHolder)view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
