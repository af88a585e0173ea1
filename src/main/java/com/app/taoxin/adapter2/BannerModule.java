/*
 * Adapter row that shows an OptionItem array through a CategoryBannerHolder. It reuses a supplied
 * view or makes a new one, then sets the banners on each call.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.CategoryBannerHolder;
import com.app.taoxin.view.OptionItem;
import com.mdx.framework.adapter.AdapterItem;

public class BannerModule extends AdapterItem<OptionItem[]> {

	public OptionItem[] options;

	public BannerModule(OptionItem[] options) {
		this.viewType = 8155;
		this.options = options;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = CategoryBannerHolder.createView(context, null);
		// This relies on the view's tag being a CategoryBannerHolder, so a view made for another
		// row type would fail this cast.
		CategoryBannerHolder holder = (CategoryBannerHolder) convertView
				.getTag();
		holder.setBanners(options);
		return convertView;
	}

}
