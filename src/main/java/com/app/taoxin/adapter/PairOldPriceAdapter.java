package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PairOldPriceHolder;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.c_2;

import java.util.List;

/**
 * One row per MiniGoodsPair, drawn by PairOldPriceHolder. No click handling is set here.
 */
public class PairOldPriceAdapter extends c_2<MiniGoodsPair> {

	public PairOldPriceAdapter(Context _context, List<MiniGoodsPair> models) {
		super(_context, models);
	}

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MiniGoodsPair goods = c(i);
        if (view == null)
            view = PairOldPriceHolder.create(e(), viewGroup);
        // The cast relies on the tag set at creation. A view from another holder would throw.
        PairOldPriceHolder holder = (PairOldPriceHolder)view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
