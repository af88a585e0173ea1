/*
 * Adapter row that binds a list of GoodsSummary to a GoodsRowHolder through bindList. The view is
 * inflated only when no recycled one is supplied.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GoodsRowHolder;
import com.app.taoxin.model2.GoodsSummary;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class GoodsRowModule extends AdapterItem<GoodsSummary> {

	public List<GoodsSummary> goods;

	public GoodsRowModule(List<GoodsSummary> goods) {
		this.viewType = 8232;
		this.goods = goods;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = GoodsRowHolder.inflate3(context, null);
		GoodsRowHolder holder = (GoodsRowHolder) convertView.getTag();
		// Binding runs on every call, so a reused view is given this module's goods instead of
		// keeping the previous row's.
		holder.bindList(goods);
		return convertView;
	}

}
