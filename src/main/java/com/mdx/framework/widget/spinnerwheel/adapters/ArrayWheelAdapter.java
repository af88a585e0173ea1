/*
 * Turns an array into wheel rows: getItemText maps an index to text, and getItem builds or reuses
 * a row view and puts that text in it.
 */
package com.mdx.framework.widget.spinnerwheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a wheel, from an array. Each row is the layout given by setItemResource with its
 * text in the view given by setItemTextResource, or a plain centred TextView.
 */
public class ArrayWheelAdapter<T> {
	private final Context context;
	private final T[] items;
	private int itemResource = 0;
	private int itemTextResource = 0;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		// Indexes outside the array and null entries show as empty rows.
		if (index < 0 || index >= items.length || items[index] == null) {
			return "";
		}
		T item = items[index];
		// CharSequence items are kept as they are, so styled text keeps its spans; other items use
		// toString.
		return item instanceof CharSequence ? (CharSequence) item : item.toString();
	}

	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			if (itemResource != 0) {
				// Inflated against the parent for its layout params but not attached to it.
				view = LayoutInflater.from(context).inflate(itemResource, parent, false);
			} else {
				TextView text = new TextView(context);
				text.setGravity(Gravity.CENTER);
				int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
				text.setPadding(0, pad, 0, pad);
				text.setTextSize(18);
				view = text;
			}
		}
		// With a text id set, a row whose layout lacks that id keeps its text unset; without one,
		// only a row that is itself a TextView gets text.
		TextView text = itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource)
				: view instanceof TextView ? (TextView) view : null;
		if (text != null) {
			text.setText(getItemText(index));
		}
		return view;
	}
}
