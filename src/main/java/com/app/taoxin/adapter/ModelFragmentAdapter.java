/*
 * Binds Section entries to FilterGroupHolder rows, building a row with inflate2 only when no
 * recycled view is passed in and rebinding the current section each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FilterGroupHolder;
import com.app.taoxin.model.Section;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class ModelFragmentAdapter extends ArrayItemAdapter<Section> {
	public ModelFragmentAdapter(Context context, List<Section> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final Section item = getItemAt(i);
		if (view == null) {
			view = FilterGroupHolder.inflate2(getContext(), viewGroup);
		}
		// inflate2 must have stored the FilterGroupHolder as the view's tag, or this cast fails.
		FilterGroupHolder d = (FilterGroupHolder) view.getTag();
		d.bind(item);
		return view;
	}
}
