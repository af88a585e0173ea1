/*
 * Adapter row that gives a list of ContentItem to a DropdownHolder. The holder's view is inflated
 * only when no convertView is passed.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.DropdownHolder;
import com.app.taoxin.model2.ContentItem;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class DropdownModule extends AdapterItem<ContentItem> {

	public List<ContentItem> items;

	public DropdownModule(List<ContentItem> items) {
		this.viewType = 8172;
		this.items = items;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = DropdownHolder.inflate4(context, null);
		DropdownHolder holder = (DropdownHolder) convertView.getTag();
		// The list is passed as held, with no copy or null check here, so an empty or null list
		// goes to the holder unchanged.
		holder.setItems(items);
		return convertView;
	}

}
