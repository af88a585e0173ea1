/*
 * Adapter row that pairs a mid string with a list of StorePrice. It passes both, mid first, to a
 * BannerHolder2 view that is inflated only when none is recycled.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.BannerHolder2;
import com.app.taoxin.model2.StorePrice;
import com.mdx.framework.adapter.AdapterItem;

import java.util.List;

public class BannerPager2Module extends AdapterItem<StorePrice> {

	public List<StorePrice> prices;
	public String mid;

	/**
	 * The constructor takes mid first and prices second, the reverse of BannerPagerModule, which
	 * takes its data before mid.
	 */
	public BannerPager2Module(String mid, List<StorePrice> prices) {
		this.viewType = 8027;
		this.mid = mid;
		this.prices = prices;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = BannerHolder2.inflate7(context, null);
		BannerHolder2 holder = (BannerHolder2) convertView.getTag();
		// Bound on every call, so a new or reused view shows this module's prices.
		holder.bind(mid, prices);
		return convertView;
	}

}
