/*
 * Adapter row that hands its whole list of NamedItem to a BannerHolder. The holder's view is
 * created only when no recycled view is passed in.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.BannerHolder;
import com.app.taoxin.model2.NamedItem;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class BannerListModule extends AdapterItem<NamedItem> {

	private List<NamedItem> items;

	public BannerListModule(List<NamedItem> items) {
		this.viewType = 8092;
		this.items = items;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = BannerHolder.create(context, null);
		// The same list object is passed on each bind, so any edits the caller makes to it are
		// seen at the next createView.
		BannerHolder holder = (BannerHolder) convertView.getTag();
		holder.setData(items);
		return convertView;
	}

}
