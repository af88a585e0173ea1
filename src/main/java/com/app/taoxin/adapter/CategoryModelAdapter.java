/*
 * Binds Section entries to SortFilterHolder rows, creating a row only when no recycled view is
 * passed in and rebinding the current section on each call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SortFilterHolder;
import com.app.taoxin.model.Section;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class CategoryModelAdapter extends ArrayItemAdapter<Section> {
	public CategoryModelAdapter(Context context, List<Section> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final Section item = getItemAt(i);
		if (view == null) {
			view = SortFilterHolder.create(getContext(), viewGroup);
		}
		// The holder must be the view's tag, as set by SortFilterHolder.create, or this cast
		// fails.
		SortFilterHolder d = (SortFilterHolder) view.getTag();
		d.bind(item);
		return view;
	}
}
