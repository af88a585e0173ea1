/*
 * Presents MMiniGoods items in rows drawn by GoodsHolder6.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsHolder6;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class GoodsAdapter3 extends ArrayItemAdapter<MMiniGoods> {
	public GoodsAdapter3(Context context, List<MMiniGoods> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MMiniGoods item = this.getItemAt(position);
		
		// A new row is made only if the list passes no recycled view; the holder read from its tag
		// is then bound to this position's goods.
		if (convertView == null) {
			convertView = GoodsHolder6.create(this.getContext(), parent);
		}
		GoodsHolder6 holder = (GoodsHolder6) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
