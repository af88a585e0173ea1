/*
 * Supplies rows for MiniGoodsBundle items, each drawn by a GoodsPairHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsPairHolder;
import com.app.taoxin.view.MiniGoodsBundle;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class WidgetAdapter extends ArrayItemAdapter<MiniGoodsBundle> {
	public WidgetAdapter(Context context, List<MiniGoodsBundle> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MiniGoodsBundle item = this.getItemAt(position);
		
		if (convertView == null) {
			// A new row is made only when the list offers none to reuse; the holder stored in its
			// tag is then bound to this position's bundle.
			convertView = GoodsPairHolder.create(this.getContext(), parent);
		}
		GoodsPairHolder holder = (GoodsPairHolder) convertView.getTag();
		holder.bind(item);
		
		return convertView;
	}

}
