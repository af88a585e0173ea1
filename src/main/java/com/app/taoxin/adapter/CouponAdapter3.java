/*
 * Supplies list rows for MCoupon items, each drawn by a CouponHolder3.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MCoupon;

import java.util.List;

public class CouponAdapter3 extends ArrayItemAdapter<MCoupon> {
	public CouponAdapter3(Context context, List<MCoupon> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MCoupon item = this.getItemAt(position);
		
		// A new row is made only if no recycled one is passed in; the holder read from its tag is
		// then bound to the coupon at this position.
		if (convertView == null) {
			convertView = CouponHolder3.create(this.getContext(), parent);
		}
		CouponHolder3 holder = (CouponHolder3) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
