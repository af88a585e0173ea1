/*
 * Presents MStore items as card rows drawn by StoreCardHolder2.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreCardHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class StoreCardAdapter2 extends ArrayItemAdapter<MStore> {
	public StoreCardAdapter2(Context context, List<MStore> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MStore item = this.getItemAt(position);
		
		// A row is created only when the list has none to reuse; the holder stored in its tag is
		// then bound to this position's store.
		if (convertView == null) {
			convertView = StoreCardHolder2.create(this.getContext(), parent);
		}
		StoreCardHolder2 holder = (StoreCardHolder2) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
