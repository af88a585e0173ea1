/*
 * Shows a coupon the member has received, with its name, redemption code, time received and value
 * in yuan.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MUserUnionCouponDetail;

/**
 * <pre>
 * 会员优惠券
 * </pre>
 */

public class UserCouponHolder extends BaseHolder {

	public LinearLayout container;
	public TextView nameView;
	public TextView codeView;
	public TextView timeView;
	public TextView priceView;
	public TextView detailButton;

	public UserCouponHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(2130969229, null);
		view.setTag(new UserCouponHolder(view));
		return view;
	}
	
	private void initViews(){
		rootView.setTag(this);
		findViews();
	}
	
	private void findViews() {
		container = (LinearLayout) rootView.findViewById(2131757603);
		nameView = (TextView) rootView.findViewById(2131757604);
		codeView = (TextView) rootView.findViewById(2131757605);
		timeView = (TextView) rootView.findViewById(2131757606);
		priceView = (TextView) rootView.findViewById(2131757607);
		detailButton = (TextView) rootView.findViewById(2131757608);
	}
	
	/**
	 * Each field is its label plus the model value, e.g. price 20 shows "20元". The detail button
	 * opens no page itself; it posts code 1001 with the coupon id to the FrgFoliquanlist target
	 * through FrameworkInit.executor.
	 */
	public void bind(final MUserUnionCouponDetail model) {
		nameView.setText(model.name);
		codeView.setText("兑换编码：" + model.code);
		timeView.setText("领取时间：" + model.time);
		priceView.setText(model.price + "元");
		// The listener is rebuilt on every bind, so a recycled row sends the id of the coupon it
		// now shows.
		detailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FrameworkInit.executor.send("FrgFoliquanlist",
						1001, model.id);
			}
		});
	}
}
