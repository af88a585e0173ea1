/*
 * Supplies rows for MStoreTrends items, each drawn by a StoreTrendsHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreTrendsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStoreTrends;

import java.util.List;

public class TrendsAdapter extends ArrayItemAdapter<MStoreTrends> {
	public TrendsAdapter(Context context, List<MStoreTrends> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MStoreTrends item = this.getItemAt(position);
		
		// A new row is built only if the list passes no recycled view; its tagged holder then
		// receives this position's trend entry.
		if (convertView == null) {
			convertView = StoreTrendsHolder.create(this.getContext(), parent);
		}
		StoreTrendsHolder holder = (StoreTrendsHolder)convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
