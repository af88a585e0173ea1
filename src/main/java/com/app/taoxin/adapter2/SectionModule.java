/*
 * Adapter row that binds one HomeIconConfig to a NavItemHolder. The holder's view is created only
 * when no convertView is given, and the config is rebound on each call.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.NavItemHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class SectionModule extends AdapterItem<HomeIconConfig> {

	public HomeIconConfig config;

	/**
	 * The config is public and stored by reference, so it can be replaced before the next
	 * createView.
	 */
	public SectionModule(HomeIconConfig config) {
		this.viewType = 8228;
		this.config = config;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = NavItemHolder.create(context, null);
		NavItemHolder holder = (NavItemHolder) convertView.getTag();
		holder.bind(config);
		return convertView;
	}

}
