/*
 * Adapter row that binds a BannerItem array to a StoreGroupHolder view. The view is created
 * through the holder's factory only when none is passed in.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.StoreGroupHolder;
import com.app.taoxin.view.BannerItem;
import com.mdx.framework.adapter.AdapterItem;

public class ButtonModule extends AdapterItem<BannerItem[]> {

	public BannerItem[] banners;

	public ButtonModule(BannerItem[] banners) {
		this.viewType = 8031;
		this.banners = banners;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = StoreGroupHolder.createView(context, null);
		// A null tag would pass this cast, but the setData call would then throw
		// NullPointerException.
		StoreGroupHolder holder = (StoreGroupHolder) convertView.getTag();
		holder.setData(banners);
		return convertView;
	}

}
