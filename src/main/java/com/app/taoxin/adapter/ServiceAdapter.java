/*
 * Shows ContentItem rows as ItemFangchanServiceLayout views. A view is created only when none is
 * recycled, and the item is pushed into it with setValues.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.model2.ContentItem;
import com.app.taoxin.view.ItemFangchanServiceLayout;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class ServiceAdapter extends ArrayItemAdapter<ContentItem> {

	public ServiceAdapter(Context context, List<ContentItem> array) {
		super(context, array);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = getItemAt(position);

		// A recycled view is cast directly, since this adapter creates no other view type.
		if (convertView == null) {
			convertView = new ItemFangchanServiceLayout(getContext());
		}
		((ItemFangchanServiceLayout) convertView).setValues(item);
		return convertView;
	}
}
