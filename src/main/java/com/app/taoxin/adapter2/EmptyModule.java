/*
 * Adapter row that sets a title string on a TitleHolder view. The title comes from the public
 * field, which is assigned after the no-argument constructor.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.TitleHolder;
import com.mdx.framework.adapter.AdapterItem;

public class EmptyModule extends AdapterItem<String> {

	public String title;

	public EmptyModule() {
		this.viewType = 8154;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = TitleHolder.create(context, null);
		TitleHolder holder = (TitleHolder) convertView.getTag();
		// The title is null until a caller assigns it.
		holder.setTitle(title);
		return convertView;
	}

}
