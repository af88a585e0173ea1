/*
 * Supplies rows for MGoodsMini items, each drawn by a GoodsMiniHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsMiniHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MGoodsMini;

import java.util.List;

public class MiniGoodsAdapter4 extends ArrayItemAdapter<MGoodsMini> {
	public MiniGoodsAdapter4(Context context, List<MGoodsMini> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MGoodsMini item = this.getItemAt(position);
		// A new row is created only when none is recycled; the holder kept in its tag then
		// receives the goods at this position.
		if (convertView == null) {
			convertView = GoodsMiniHolder.create(this.getContext(), parent);
		}
		GoodsMiniHolder holder = (GoodsMiniHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
