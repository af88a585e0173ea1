/*
 * Shows MTryCenter items in TryoutHolder3 rows, together with a type value fixed when the adapter
 * is built.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.TryoutHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MTryCenter;

import java.util.List;

public class TryCenterAdapter2 extends ArrayItemAdapter<MTryCenter> {

	/**
	 * Set only by the constructor, so every row is bound with the same value.
	 */
	int type;
	
	
	
	public TryCenterAdapter2(Context context, List<MTryCenter> binder,int type) {
		super(context, binder);
		this.type=type;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MTryCenter item = this.getItemAt(position);
		
		if (convertView == null) {
			convertView = TryoutHolder3.create(this.getContext(), parent);
		}
		TryoutHolder3 holder = (TryoutHolder3) convertView.getTag();
		// The item and the adapter-wide type are passed together, so the holder can draw each row
		// according to that type.
		holder.bind(item,type);
		return convertView;
	}

}
