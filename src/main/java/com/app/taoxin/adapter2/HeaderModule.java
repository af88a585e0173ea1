/*
 * Adapter row that gives one HomeIconConfig to an AdItemHolder view. The view is made through the
 * holder's factory when no convertView exists, and the config is bound on each call.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.AdItemHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class HeaderModule extends AdapterItem<HomeIconConfig> {

	public HomeIconConfig config;

	public HeaderModule(HomeIconConfig config) {
		// SectionModule binds this same config type to a different holder under its own view type.
		this.viewType = 8894;
		this.config = config;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = AdItemHolder.createView(context, null);
		AdItemHolder holder = (AdItemHolder) convertView.getTag();
		holder.bind(config);
		return convertView;
	}

}
