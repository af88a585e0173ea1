/*
 * Adapter row that shows one string through a PlaceholderHolder. The text is set on the public
 * field after construction rather than passed in.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.PlaceholderHolder;
import com.mdx.framework.adapter.AdapterItem;

public class CityModule extends AdapterItem<String> {

	public String text;

	public CityModule() {
		this.viewType = 8054;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = PlaceholderHolder.createView(context, null);
		PlaceholderHolder holder = (PlaceholderHolder) convertView.getTag();
		// If text was never assigned, it is still null here and is passed on as null.
		holder.bindText(text);
		return convertView;
	}

}
