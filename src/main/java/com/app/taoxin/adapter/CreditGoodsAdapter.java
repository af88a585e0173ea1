package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CreditGoodsHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.fx.proto.MCreditGoods;

import java.util.List;

/**
 * Credit-goods rows drawn by CreditGoodsHolder. No click handling is set here.
 */
public class CreditGoodsAdapter extends c_2<MCreditGoods> {

	public CreditGoodsAdapter(Context _context, List<MCreditGoods> models) {
		super(_context, models);
	}

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MCreditGoods goods = c(i);
        if (view == null)
            view = CreditGoodsHolder.create(e(), viewGroup);
        // The cast needs the view's tag to be a CreditGoodsHolder. A view from another holder type
        // would throw here.
        CreditGoodsHolder holder = (CreditGoodsHolder)view.getTag();
        holder.bind(goods);
        return view;
    }
}
