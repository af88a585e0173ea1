/*
 * Shows MMiniGoods items as rows drawn by GoodsItemHolder, with the view made once and then reused
 * and rebound for later positions.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class GoodsAdapter2 extends ArrayItemAdapter<MMiniGoods> {

	public GoodsAdapter2(Context _context, List<MMiniGoods> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MMiniGoods goods = getItemAt(i);
        if (view == null)
            view = GoodsItemHolder.create(getContext(), viewGroup);
        GoodsItemHolder holder = (GoodsItemHolder)view.getTag();
        // Binding is not skipped for reused views, so stale goods data is overwritten.
        holder.bind(goods);
        return view;
    }
}
