/*
 * Displays MSalesAct items through SalesItemHolder, creating a row only when none is passed in for
 * reuse and binding the item each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SalesItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MSalesAct;

import java.util.List;

public class SalesActAdapter extends ArrayItemAdapter<MSalesAct> {

	public SalesActAdapter(Context _context, List<MSalesAct> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MSalesAct supply = getItemAt(i);
        if (view == null)
            view = SalesItemHolder.create(getContext(), viewGroup);
        // Reused rows must hold a SalesItemHolder in their tag for this cast to succeed.
        SalesItemHolder holder = (SalesItemHolder)view.getTag();
        holder.bind(supply);
        return view;
    }
}
