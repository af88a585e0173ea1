/*
 * Adapter item for one MUserCouponInfo, drawn by an ItemCouponShiwuLayout. That layout is itself
 * the row view, with no holder or tag.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ItemCouponShiwuLayout;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MUserCouponInfo;

public class CouponShiwuAdapter extends AdapterItem<MUserCouponInfo> {

	private MUserCouponInfo coupon;

	/**
	 * This constructor sets no viewType. It keeps the coupon in a field and also passes it to the
	 * inherited setData.
	 */
	public CouponShiwuAdapter(MUserCouponInfo coupon) {
		this.coupon = coupon;
		setData(coupon);
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = new ItemCouponShiwuLayout(context);
		((ItemCouponShiwuLayout) convertView).set(coupon);
		return convertView;
	}

}
