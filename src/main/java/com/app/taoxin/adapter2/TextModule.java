/*
 * Adapter row that sets its text on a TextHolder view. The view is built through the holder's
 * factory when none is passed.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.TextHolder;
import com.mdx.framework.adapter.AdapterItem;

public class TextModule extends AdapterItem<String> {

	public String text;

	/**
	 * The text is given at construction but stays public, so it can be changed before a later
	 * bind.
	 */
	public TextModule(String text) {
		this.viewType = 8168;
		this.text = text;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = TextHolder.createView(context, null);
		TextHolder holder = (TextHolder) convertView.getTag();
		holder.setText(text);
		return convertView;
	}


}
