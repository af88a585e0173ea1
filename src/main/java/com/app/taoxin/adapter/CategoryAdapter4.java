/*
 * Lists MCategory items in CategoryHolder5 rows and flags the row whose position equals
 * selectedPosition.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CategoryHolder5;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class CategoryAdapter4 extends ArrayItemAdapter<MCategory> {
	public CategoryAdapter4(Context context, List<MCategory> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MCategory item = this.getItemAt(position);
		
		if (convertView == null) {
			convertView = CategoryHolder5.create(this.getContext(), parent);
		}
		CategoryHolder5 holder = (CategoryHolder5) convertView.getTag();
		
		holder.bind(item, position==selectedPosition);
		
		return convertView;
	}

	/**
	 * Starts at 0, so the first category is flagged until another index is set.
	 */
	private int selectedPosition = 0;

	/**
	 * Only stores the index and requests no redraw, so rows already on screen change once the list
	 * is next refreshed.
	 */
	public void setSelectedPosition(int index) {
		selectedPosition = index;
	}
}
