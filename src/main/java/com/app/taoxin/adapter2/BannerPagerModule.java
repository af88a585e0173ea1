/*
 * Adapter row that holds an ItemList and a mid string and gives both to a BannerPagerHolder on
 * every createView, so a reused view gets this row's values.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.BannerPagerHolder;
import com.app.taoxin.model2.ItemList;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class BannerPagerModule extends AdapterItem<List<String>> {

	public ItemList items;
	public String mid;

	/**
	 * The fields are public, so callers may replace items or mid after construction, and the next
	 * createView binds the new values.
	 */
	public BannerPagerModule(ItemList items, String mid) {
		this.viewType = 8241;
		this.items = items;
		this.mid = mid;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = BannerPagerHolder.create(context, null);
		BannerPagerHolder holder = (BannerPagerHolder) convertView.getTag();
		holder.setData(items, mid);
		return convertView;
	}

}
