/*
 * Shows PoiInfo rows as ItemFangchanHotSaleLayout views, binding each with the adapter-wide title
 * and its own item.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.model2.PoiInfo;
import com.app.taoxin.view.ItemFangchanHotSaleLayout;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class HotSaleAdapter extends ArrayItemAdapter<PoiInfo> {

	public String title;

	public HotSaleAdapter(Context context, String t, List<PoiInfo> array) {
		super(context, array);
		title = t;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiInfo item = getItemAt(position);

		// Recycled views are reused as they are, since this adapter only ever creates
		// ItemFangchanHotSaleLayout views.
		if (convertView == null) {
			convertView = new ItemFangchanHotSaleLayout(getContext());
		}
		((ItemFangchanHotSaleLayout) convertView).bindData(title, item);
		return convertView;
	}
}
