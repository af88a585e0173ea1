/*
 * Presents CatalogItem entries in rows drawn by MenuItemHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MenuItemHolder;
import com.app.taoxin.model.CatalogItem;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class EntryAdapter extends ArrayItemAdapter<CatalogItem> {
	public EntryAdapter(Context context, List<CatalogItem> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		CatalogItem item = this.getItemAt(position);
		// A new row is built only when none is recycled; the holder taken from its tag then
		// receives this position's item.
		if (convertView == null) {
			convertView = MenuItemHolder.create(this.getContext(), parent);
		}
		MenuItemHolder holder = (MenuItemHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
