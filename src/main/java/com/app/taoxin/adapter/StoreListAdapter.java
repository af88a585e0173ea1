package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreHolder5;
import com.mdx.framework.adapter.c_2;
import com.daltetia.fx.proto.MStore;

import java.util.List;

/**
 * Shows each MStore in a StoreHolder5 row. Every position shares one row type.
 */
public class StoreListAdapter extends c_2<MStore> {
	public StoreListAdapter(Context context, List<MStore> binder) {
		super(context, binder);
	}

	@Override
	public View a(int position, View convertView, ViewGroup parent) {
		MStore item = this.c(position);
		
		if (convertView == null) {
			convertView = StoreHolder5.create(this.e(), parent);
		}
		// The cast requires the reused view's tag to be a StoreHolder5, so other row types in this
		// list would fail.
		StoreHolder5 holder = (StoreHolder5) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
