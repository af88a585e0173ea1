/*
 * Presents MMarketInfo items in rows drawn by MarketInfoOwnHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MarketInfoOwnHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MMarketInfo;

import java.util.List;

public class MarketAdapter extends ArrayItemAdapter<MMarketInfo> {

	public MarketAdapter(Context context, List<MMarketInfo> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MMarketInfo item = this.getItemAt(position);
		
		// A recycled row is reused when offered, otherwise a new one is created; either way its
		// tagged holder is bound to this position's market info.
		if (convertView == null) {
			convertView = MarketInfoOwnHolder.create(this.getContext(), parent);
		}
		MarketInfoOwnHolder holder = (MarketInfoOwnHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
