/*
 * Shows a coupon the member has already used, with its name, redemption code, time of use and
 * value in yuan, and opens the goods detail page for it when the row is tapped.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsdetailsDhuan;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MUserUnionCouponDetail;

/**
 * <pre>
 * 会员优惠券
 * </pre>
 */

public class UserCouponUsedHolder extends BaseHolder {

	public LinearLayout container;
	public TextView nameView;
	public TextView codeView;
	public TextView timeView;
	public TextView priceView;

	public UserCouponUsedHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(2130969230, null);
		view.setTag(new UserCouponUsedHolder(view));
		return view;
	}
	
	private void initViews(){
		rootView.setTag(this);
		findViews();
	}
	
	private void findViews() {
		container = (LinearLayout) rootView.findViewById(2131757609);
		nameView = (TextView) rootView.findViewById(2131757610);
		codeView = (TextView) rootView.findViewById(2131757611);
		timeView = (TextView) rootView.findViewById(2131757612);
		priceView = (TextView) rootView.findViewById(2131757613);
	}
	
	public void bind(final MUserUnionCouponDetail model) {
		nameView.setText(model.name);
		codeView.setText("兑换编码：" + model.code);
		// Unlike the received-coupon row, the time label here marks when the coupon was used.
		timeView.setText("使用时间：" + model.time);
		priceView.setText(model.price + "元");
		// The whole row is the tap target. It starts FrgGoodsdetailsDhuan in a NoTitleAct with the
		// coupon's id as gid and from set to 1, and, unlike the coupon goods row, passes no mid.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityLauncher.startActivity(context, FrgGoodsdetailsDhuan.class, NoTitleAct.class, "gid", model.id, "from", 1);
			}
		});
	}
}
