/*
 * Adapter row that passes a mid string and a CartItem to a TrendSummaryHolder. The view is created
 * only when no recycled one is offered.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.TrendSummaryHolder;
import com.app.taoxin.model2.CartItem;
import com.mdx.framework.adapter.AdapterItem;

public class TrendModule extends AdapterItem<CartItem> {

	public CartItem item;
	/**
	 * Unlike item, this field is private, so mid can only be set through the constructor.
	 */
	private String mid;

	public TrendModule(String mid, CartItem item) {
		this.viewType = 8058;
		this.mid = mid;
		this.item = item;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = TrendSummaryHolder.create(context, null);
		TrendSummaryHolder holder = (TrendSummaryHolder) convertView.getTag();
		holder.setData(mid, item);
		return convertView;
	}

}
