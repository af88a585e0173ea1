/*
 * Supplies rows for MStore items, each drawn by a StoreHolder5.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreHolder5;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class StoreListAdapter extends ArrayItemAdapter<MStore> {
	public StoreListAdapter(Context context, List<MStore> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MStore item = this.getItemAt(position);
		
		// A new row is made only when no recycled view is passed; the holder from its tag is then
		// bound to the store at this position.
		if (convertView == null) {
			convertView = StoreHolder5.create(this.getContext(), parent);
		}
		StoreHolder5 holder = (StoreHolder5) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
