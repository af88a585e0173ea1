/*
 * Adapter row that passes a header string and a list of PoiInfo to a StoreListHolder. The view is
 * made only when no recycled one is supplied.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.StoreListHolder;
import com.app.taoxin.model2.PoiInfo;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class StoreListModule extends AdapterItem<PoiInfo> {

	/**
	 * The constructor overwrites this empty default, so a null header argument reaches the holder
	 * as null.
	 */
	public String header = "";
	public List<PoiInfo> pois;

	public StoreListModule(String header, List<PoiInfo> pois) {
		this.viewType = 8123;
		this.header = header;
		this.pois = pois;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = StoreListHolder.create(context, null);
		StoreListHolder holder = (StoreListHolder) convertView.getTag();
		holder.setData(header, pois);
		return convertView;
	}

}
