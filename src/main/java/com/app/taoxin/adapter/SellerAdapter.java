/*
 * Presents MSeller items in rows drawn by SellerHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SellerHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MSeller;

import java.util.List;

public class SellerAdapter extends ArrayItemAdapter<MSeller> {
	public SellerAdapter(Context context, List<MSeller> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MSeller item = this.getItemAt(position);
		
		// A row is created only if no recycled view is given; the holder read from its tag is then
		// bound to the seller at this position.
		if (convertView == null) {
			convertView = SellerHolder.create(this.getContext(), parent);
		}
		SellerHolder holder = (SellerHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
