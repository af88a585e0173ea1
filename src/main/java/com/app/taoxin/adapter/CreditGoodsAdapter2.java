/*
 * Shows MCreditGoods entries in rows built by CreditGoodsHolder2. A row is created only when none
 * is recycled, and each call rebinds the holder stored in the view tag; rows have no click
 * handling here.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CreditGoodsHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCreditGoods;

import java.util.List;

public class CreditGoodsAdapter2 extends ArrayItemAdapter<MCreditGoods> {

	public CreditGoodsAdapter2(Context context, List<MCreditGoods> array) {
		super(context, array);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		final MCreditGoods item = getItemAt(position);
		if (convertView == null) {
			convertView = CreditGoodsHolder2.create(getContext(), parent);
		}
		// The tag holds the holder set up by CreditGoodsHolder2.create, for new and recycled rows
		// alike.
		CreditGoodsHolder2 holder = (CreditGoodsHolder2) convertView.getTag();
		holder.bind(item);
		return convertView;
	}
}
