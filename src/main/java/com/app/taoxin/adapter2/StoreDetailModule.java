/*
 * Adapter row that carries a StoreInfo, a list of ColorOption and a mid string. It binds all
 * three, in that order, to a StoreHolder2 view that is inflated only when none is recycled.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.StoreHolder2;
import com.app.taoxin.model2.ColorOption;
import com.app.taoxin.model2.StoreInfo;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class StoreDetailModule extends AdapterItem<Object> {

	public StoreInfo info;
	public List<ColorOption> options;
	public String mid;

	/**
	 * The constructor takes info, options and mid in the same order that bind takes them, while
	 * BannerPager2Module puts mid first.
	 */
	public StoreDetailModule(StoreInfo info, List<ColorOption> options,
			String mid) {
		this.viewType = 8133;
		this.info = info;
		this.options = options;
		this.mid = mid;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = StoreHolder2.inflate6(context, null);
		StoreHolder2 holder = (StoreHolder2) convertView.getTag();
		// Bound on every call, so a new or reused view shows this module's store.
		holder.bind(info, options, mid);
		return convertView;
	}

}
