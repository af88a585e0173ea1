/*
 * Presents ClassifyItem entries in rows drawn by SortItemHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SortItemHolder;
import com.app.taoxin.model.ClassifyItem;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class DetailAdapter extends ArrayItemAdapter<ClassifyItem> {
	public DetailAdapter(Context context, List<ClassifyItem> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ClassifyItem item = this.getItemAt(position);
		// A recycled row is reused when the list offers one, otherwise a new one is created; its
		// tagged holder is then bound to this position's item.
		if (convertView == null) {
			convertView = SortItemHolder.create(this.getContext(), parent);
		}
		SortItemHolder holder = (SortItemHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
