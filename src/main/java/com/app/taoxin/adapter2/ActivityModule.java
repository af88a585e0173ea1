/*
 * Adapter row that shows an array of BannerItem through a TryoutHolder view. The view is built
 * only when no recycled view is passed in, and it is refilled with the stored array on every call.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.TryoutHolder;
import com.app.taoxin.view.BannerItem;
import com.mdx.framework.adapter.AdapterItem;

public class ActivityModule extends AdapterItem<BannerItem[]> {

	public BannerItem[] buttons;

	public ActivityModule(BannerItem[] buttons) {
		this.viewType = 8069;
		this.buttons = buttons;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = TryoutHolder.createView(context, null);
		// The view's tag must be a TryoutHolder. A tag of any other type makes this cast throw
		// ClassCastException.
		TryoutHolder holder = (TryoutHolder) convertView.getTag();
		holder.setData(buttons);
		return convertView;
	}

}
