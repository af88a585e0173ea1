/*
 * Shows one cash coupon with its amount, store name and validity range. A tap on the card picks
 * that coupon: it is sent to the PayTypeAct receiver with code 10000, and then the hosting screen
 * is closed.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.MyCashCouponAct;

public class ItemCashCouponLayout extends LinearLayout{
	private TextView tvmoney,tvname,tvtime;
	private RelativeLayout moveview;
	public ItemCashCouponLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public void init() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cashcouponlayout, this);
		tvmoney = (TextView)view.findViewById(R.id.itemcashcoupon_tvmoney);
		tvname = (TextView)view.findViewById(R.id.itemcashcoupon_tvname);
		tvtime = (TextView)view.findViewById(R.id.itemcashcoupon_tvtime);
		moveview = (RelativeLayout)view.findViewById(R.id.itemcashcoupon_moveview);
	}
	public void setValues(final MCoupon coupon){
		tvname.setText(coupon.storeName);
		tvmoney.setText(String.valueOf(coupon.value+"元"));
		// Each "-" in both times becomes "." and the two results are joined with a "-"; beginTime
		// and endTime must be non-null.
		tvtime.setText("有效期："+coupon.beginTime.replace("-", ".")+"-"+coupon.endTime.replace("-", "."));
		moveview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FrameworkInit.executor.send("PayTypeAct", 10000, coupon);
				// The view's context must be a MyCashCouponAct; under any other context this cast
				// throws when the card is tapped.
				MyCashCouponAct act = (MyCashCouponAct) getContext();
				act.finish();
			}
		});
	}
}
