/*
 * Supplies rows for MStoreDirectOrder items, each drawn and filled by a DirectOrderHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.DirectOrderHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MStoreDirectOrder;

import java.util.List;

public class DirectOrderAdapter2 extends ArrayItemAdapter<MStoreDirectOrder> {
	public DirectOrderAdapter2(Context context, List<MStoreDirectOrder> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MStoreDirectOrder item = this.getItemAt(position);
		
		// A row is created only when no recycled view is given, and the holder stored in its tag
		// is then bound to the order at this position.
		if (convertView == null) {
			convertView = DirectOrderHolder.create(this.getContext(), parent);
		}
		DirectOrderHolder holder = (DirectOrderHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
