/*
 * Shows MCategory entries in CategoryGridHolder cells, creating a cell only when no recycled view
 * is given and rebinding the current category each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CategoryGridHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class CategoryAdapter extends ArrayItemAdapter<MCategory> {
	public CategoryAdapter(Context context, List<MCategory> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final MCategory item = getItemAt(i);
		if (view == null) {
			view = CategoryGridHolder.create(getContext(), viewGroup);
		}
		// The cast relies on CategoryGridHolder.create having put the holder in the view's tag.
		CategoryGridHolder d = (CategoryGridHolder) view.getTag();
		d.bind(item);
		return view;
	}
}
