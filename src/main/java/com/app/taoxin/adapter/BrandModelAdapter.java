/*
 * Binds FilterOption entries to SortTagHolder rows, creating a row only when no recycled view is
 * offered and rebinding the current option on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SortTagHolder;
import com.app.taoxin.model.FilterOption;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class BrandModelAdapter extends ArrayItemAdapter<FilterOption> {
	public BrandModelAdapter(Context context, List<FilterOption> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final FilterOption item = getItemAt(i);
		if (view == null) {
			view = SortTagHolder.create(getContext(), viewGroup);
		}
		// The cast requires SortTagHolder.create to have stored the holder as the view's tag.
		SortTagHolder d = (SortTagHolder) view.getTag();
		d.bind(item);
		return view;
	}
}
