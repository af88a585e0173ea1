/*
 * Supplies rows for MStore items, each drawn by a StoreHolder3.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class StoreAdapter3  extends ArrayItemAdapter<MStore> {
	public StoreAdapter3(Context context, List<MStore> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MStore item = this.getItemAt(position);
		
		// A new row is built only when none is recycled; its tagged holder then receives the store
		// at this position.
		if (convertView == null) {
			convertView = StoreHolder3.create(this.getContext(), parent);
		}
		StoreHolder3 holder = (StoreHolder3) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
