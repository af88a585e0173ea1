package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.DirectOrderHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.common.proto.MStoreDirectOrder;

import java.util.List;

/**
 * Shows each MStoreDirectOrder in a DirectOrderHolder row, with one row layout for all positions.
 */
public class DirectOrderAdapter2 extends c_2<MStoreDirectOrder> {
	public DirectOrderAdapter2(Context context, List<MStoreDirectOrder> binder) {
		super(context, binder);
	}

	@Override
	public View a(int position, View convertView, ViewGroup parent) {
		MStoreDirectOrder item = this.c(position);
		
		// Reused views skip creation, so bind must overwrite everything the order previously shown
		// in this row left behind.
		if (convertView == null) {
			convertView = DirectOrderHolder.create(this.e(), parent);
		}
		DirectOrderHolder holder = (DirectOrderHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
