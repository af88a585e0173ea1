package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SalesItemHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.fx.proto.MSalesAct;

import java.util.List;

/**
 * Sales activity rows drawn by SalesItemHolder. No click handling is set here.
 */
public class SalesActAdapter extends c_2<MSalesAct> {

	public SalesActAdapter(Context _context, List<MSalesAct> models) {
		super(_context, models);
	}

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MSalesAct supply = c(i);
        if (view == null)
            view = SalesItemHolder.create(e(), viewGroup);
        // A reused view is rebound through the holder kept in its tag.
        SalesItemHolder holder = (SalesItemHolder)view.getTag();
        holder.bind(supply);
        return view;
    }
}
