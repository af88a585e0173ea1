/*
 * Builds one row per MAct item, creating a VipItemHolder view only when no view is passed in for
 * reuse, and then binding the item.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.VipItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MAct;

import java.util.List;

public class ActAdapter extends ArrayItemAdapter<MAct> {

	public ActAdapter(Context _context, List<MAct> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MAct store = getItemAt(i);
        if (view == null)
            view = VipItemHolder.create(getContext(), viewGroup);
        // A recycled view must carry a VipItemHolder as its tag for this cast to hold.
        VipItemHolder holder = (VipItemHolder)view.getTag();
        holder.bindAct(store);
        return view;
    }
}
