/*
 * Adapter item for one MUserCouponInfo. Its row view is an ItemCouponXianjinLayout, built directly
 * and filled through its set method.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ItemCouponXianjinLayout;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MUserCouponInfo;

public class CouponXianjinAdapter extends AdapterItem<MUserCouponInfo> {

	private MUserCouponInfo coupon;

	public CouponXianjinAdapter(MUserCouponInfo coupon) {
		this.coupon = coupon;
		setData(coupon);
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = new ItemCouponXianjinLayout(context);
		((ItemCouponXianjinLayout) convertView).set(coupon);
		return convertView;
	}

}
