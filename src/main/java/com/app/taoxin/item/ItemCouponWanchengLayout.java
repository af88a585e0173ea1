/*
 * Displays one finished return-coupon card built from an MUserReturnCoupon. The constructors
 * inflate item_coupon_wancheng and bind its children; after that, setValues fills the card. In
 * setValues the images are always greyed, each text field is set only when non-empty, and state 2
 * or 3 picks between the used and expired markers. The card has no click handling.
 */
package com.app.taoxin.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MUserReturnCoupon;
import com.daltetia.psocial.R;

public class ItemCouponWanchengLayout extends LinearLayout{

	public LinearLayout contentLayout;
	public MImageView couponImage;
	public MImageView storeLogo;
	public TextView storeNameText;
	public TextView priceText;
	public TextView bagInfoText;
	public TextView validityText;
	public ImageView usedBadge;
	public ImageView expiredBadge;
	/**
	 * Corner icon whose drawable setValues swaps between the used and expired images.
	 */
	public ImageView statusIcon;
	
	public ItemCouponWanchengLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	public ItemCouponWanchengLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemCouponWanchengLayout(Context context) {
		super(context);
		initView();
	}

	private void bindViews(View v) {
		contentLayout = (LinearLayout) v.findViewById(R.id.swipe_layout);
		couponImage = (MImageView) v.findViewById(R.id.miv_img);
		storeLogo = (MImageView) v.findViewById(R.id.store_img);
		storeNameText = (TextView)v.findViewById(R.id.tv_store_name);
		priceText = (TextView)v.findViewById(R.id.tv_price);
		bagInfoText = (TextView)v.findViewById(R.id.tv_bag_info);
		validityText = (TextView)v.findViewById(R.id.tv_time_limit);
		usedBadge = (ImageView)v.findViewById(R.id.iv_used_badge);
		expiredBadge = (ImageView)v.findViewById(R.id.iv_expired_stamp);
		statusIcon = (ImageView)v.findViewById(R.id.iv_status);
		// Set once at bind time; setValues never changes it and adds its own circle crop on top.
		storeLogo.setCircle(true);
	}

	/**
	 * The logo always gets both CropCircleTransformation and GrayscaleTransformation, and the coupon image always gets GrayscaleTransformation, whatever the
	 * state. Empty text fields keep the previous bind's text.
	 */
	public void setValues(MUserReturnCoupon coupon){
		if (!TextUtils.isEmpty(coupon.storeLog)) {
			Glide.with(getContext()).load(ServerConfig.getServerUrl() + "/download.do?id=" + coupon.storeLog).bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()),new GrayscaleTransformation(Glide.get(getContext()).getBitmapPool())}).into(storeLogo);
		} else {
			Glide.with(getContext()).load(Integer.valueOf(R.drawable.holder_logo)).bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()),new GrayscaleTransformation(Glide.get(getContext()).getBitmapPool())}).into(storeLogo);
		}
		if(!TextUtils.isEmpty(coupon.img)){
			Glide.with(getContext()).load(ServerConfig.getServerUrl() + "/download.do?id=" + coupon.img).bitmapTransform(new Transformation[]{new GrayscaleTransformation(Glide.get(getContext()).getBitmapPool())}).into(couponImage);
		}else {
			couponImage.setImageBitmap(null);
		}
		if(!TextUtils.isEmpty(coupon.storeName)){
			storeNameText.setText(coupon.storeName);
		}
		if(!TextUtils.isEmpty(coupon.price)){
			// The raw string is shown with 元 appended and no number formatting, e.g. price "5"
			// shows "5元".
			priceText.setText(coupon.price + "元");
		}
		if(!TextUtils.isEmpty(coupon.bagInfo)){
			bagInfoText.setText(coupon.bagInfo);
		}
		if(!TextUtils.isEmpty(coupon.beginTime) && !TextUtils.isEmpty(coupon.endTime)){
			// The times are shown exactly as received, dashes kept, after the 使用期限 label and two
			// spaces.
			validityText.setText("使用期限:  " + coupon.beginTime + "-" + coupon.endTime);
		}
		// state must parse as an integer. Only 2 and 3 touch the markers, so any other value
		// leaves both badges and the status icon as the previous bind set them.
		if (Integer.valueOf(coupon.state) == 2) {
			usedBadge.setVisibility(View.VISIBLE);
			statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.status_icon_used));
			expiredBadge.setVisibility(View.GONE);
		}else if (Integer.valueOf(coupon.state) == 3) {
			usedBadge.setVisibility(View.GONE);
			statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.status_icon_expired));
			expiredBadge.setVisibility(View.VISIBLE);
		}
	}
	
	public void initView() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_wancheng, this);
		bindViews(v);
	}
}
