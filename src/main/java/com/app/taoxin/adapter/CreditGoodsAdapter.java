/*
 * Maps each MCreditGoods to a row bound by CreditGoodsHolder, reusing a passed-in view instead of
 * creating one when possible.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CreditGoodsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCreditGoods;

import java.util.List;

public class CreditGoodsAdapter extends ArrayItemAdapter<MCreditGoods> {

	public CreditGoodsAdapter(Context _context, List<MCreditGoods> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MCreditGoods goods = getItemAt(i);
        if (view == null)
            view = CreditGoodsHolder.create(getContext(), viewGroup);
        // The tag must be a CreditGoodsHolder; a view built by another adapter would fail this
        // cast.
        CreditGoodsHolder holder = (CreditGoodsHolder)view.getTag();
        holder.bind(goods);
        return view;
    }
}
