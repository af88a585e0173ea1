/*
 * Shows one coupon goods item of a store with its picture, name, price, exchange count and store
 * name, and sends taps to two destinations. Taps on the row or on the exchange button open the
 * goods detail page with the mid, goods id and isGuanying values passed to bind. A tap on the
 * store label first asks the server about the store through createStoreIsNewApi. The reply comes
 * back to MStroeIsNew, which picks the detail page to open.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgGoodsdetailsDhuan;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreUnionCouponGoods;
import com.daltetia.fx.proto.ProtoFactory;

/**
 * <pre>
 * 商家优惠券商品
 * </pre>
 */

public class CouponGoodsHolder extends BaseHolder {

	public RelativeLayout container;
	public MImageView imageView;
	public TextView nameView;
	public TextView priceView;
	public TextView numView;
	public TextView exchangeView;
	public TextView storeNameView;
	public TextView storeView;

	public CouponGoodsHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(2130969228, null);
		view.setTag(new CouponGoodsHolder(view));
		return view;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		container = (RelativeLayout) rootView.findViewById(2131757547);
		imageView = (MImageView) rootView.findViewById(2131757548);
		nameView = (TextView) rootView.findViewById(2131757549);
		priceView = (TextView) rootView.findViewById(2131757550);
		numView = (TextView) rootView.findViewById(2131757551);
		exchangeView = (TextView) rootView.findViewById(2131757602);
		storeNameView = (TextView) rootView.findViewById(2131757553);
		storeView = (TextView) rootView.findViewById(2131757554);
	}

	
	/**
	 * Called with the store query result, so its name must match the string passed to load in
	 * bind. Nothing opens unless the call succeeded with data: MRet code 0 opens FrgStoreDetail
	 * and code 1 opens FrgFangchanDetail, each with ret.msg as mid, and any other code is ignored.
	 */
	public void MStroeIsNew(final ApiResult api){
		if (api.getCode()==0&&api.getData()!=null) {
			MRet ret = (MRet) api.getData();
			if (ret.code==0) {
				ActivityLauncher.startActivity(context,
						FrgStoreDetail.class,
						TitleAct.class,
						"mid",ret.msg);
			}else if (ret.code==1) {
				ActivityLauncher.startActivity(context,
						FrgFangchanDetail.class,
						TitleAct.class,
						"mid",ret.msg);
			}
		}
	}
	
	public void bind(final MStoreUnionCouponGoods model ,final String mid, final double isGuanying) {
		// imgs holds comma-separated image references and only the first is shown, e.g.
		// "a.jpg,b.jpg" shows "a.jpg"; the image is set only when imgs is non-empty.
		if (model.imgs.length() > 0) {
			imageView.setObj(model.imgs.split(",")[0]);
		}
		nameView.setText(model.name);
		priceView.setText(model.price + "元");
		numView.setText(model.num + "人 已兑换");
		storeNameView.setText("商家：" + model.storename);
		storeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ProtoFactory.createStoreIsNewApi()
						.load(context, CouponGoodsHolder.this, "MStroeIsNew", model.storeid);
			}
		});
		// The row and the exchange button start the same page with identical extras, so either
		// target behaves the same.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityLauncher
						.startActivity(context,
								FrgGoodsdetailsDhuan.class,
								NoTitleAct.class,
								"mid",
							mid,
								"gid",
								model.id,
								"isguanying",isGuanying);
			}
		});
		exchangeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityLauncher
						.startActivity(context,
								FrgGoodsdetailsDhuan.class,
								NoTitleAct.class,
								"mid",
								mid,
								"gid",
								model.id,
								"isguanying",isGuanying);
			}
		});

	}
}
