/*
 * Supplies list rows for MAct items, each row an ActivityThemeHolder view that is filled with the
 * item at its position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ActivityThemeHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MAct;

import java.util.List;

public class ActAdapter2 extends ArrayItemAdapter<MAct> {
	public ActAdapter2(Context context, List<MAct> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MAct item = this.getItemAt(position);
		
		// A row is built only when the list has none to recycle; either way the holder stored in
		// its tag is then bound to this position's item.
		if (convertView == null) {
			convertView = ActivityThemeHolder.create(this.getContext(), parent);
		}
		ActivityThemeHolder holder = (ActivityThemeHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
