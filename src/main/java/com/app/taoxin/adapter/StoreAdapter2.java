/*
 * Binds each MStore to a row through StoreItemHolder, inflating a new row only when no view comes
 * in for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class StoreAdapter2 extends ArrayItemAdapter<MStore> {

	public StoreAdapter2(Context _context, List<MStore> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MStore store = getItemAt(i);
        if (view == null)
            view = StoreItemHolder.create(getContext(), viewGroup);
        // The tag of a reused row must be a StoreItemHolder or this cast fails.
        StoreItemHolder holder = (StoreItemHolder)view.getTag();
        holder.bindStore(store);
        return view;
    }
}
