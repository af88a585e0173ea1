/*
 * Supplies GoodsDetailHolder rows for a list of strings, creating a row only when the list has
 * none to recycle.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsDetailHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class StringRowAdapter2  extends ArrayItemAdapter<String> {

	
	public StringRowAdapter2(Context context, List<String> binder) {
		super(context, binder);
		
	}

	
	
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		String item = this.getItemAt(position);
		
		// The holder is created together with the row and is later read back from the row's tag.
		if (convertView == null) {
			convertView = GoodsDetailHolder.create(this.getContext(), parent);
		}
		GoodsDetailHolder holder = (GoodsDetailHolder)convertView.getTag();
		
		return convertView;
	}

}
