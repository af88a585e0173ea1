/*
 * Presents MMiniGoods items in cells drawn by MiniGoodsHolder3.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MiniGoodsHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class MiniGoodsGridAdapter extends ArrayItemAdapter<MMiniGoods> {
	public MiniGoodsGridAdapter(Context context, List<MMiniGoods> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MMiniGoods item = this.getItemAt(position);
		
		// A cell is built only when the grid passes no recycled view; its tagged holder is then
		// bound to the goods at this position.
		if (convertView == null) {
			convertView = MiniGoodsHolder3.create(this.getContext(), parent);
		}

		MiniGoodsHolder3 holder = (MiniGoodsHolder3) convertView.getTag();
		holder.bind(item);
		return convertView;
	}
	
}
