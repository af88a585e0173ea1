/*
 * Displays one unused return-coupon card built from an MUserReturnCoupon, and lets a state-0
 * coupon open FrgShenqingFanxian. The constructors inflate item_coupon_weiyong and bind its
 * children. setValues then loads the logo and image through Glide and fills the non-empty text
 * fields. It uses state 0 versus any other value to choose colours, grey filters, the status icon
 * and whether the button responds. The button passes a title string and the coupon's id to the
 * opened screen, shown in a TitleAct.
 */
package com.app.taoxin.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import com.app.taoxin.frg.FrgShenqingFanxian;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MUserReturnCoupon;
import com.daltetia.psocial.R;

public class ItemCouponWeiyongLayout extends LinearLayout{

	public LinearLayout contentLayout;
	public MImageView couponImage;
	public MImageView storeLogo;
	public TextView storeNameText;
	public TextView priceText;
	public TextView bagInfoText;
	public Button useButton;
	public TextView validityText;
	public ImageView statusIcon;

	public ItemCouponWeiyongLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ItemCouponWeiyongLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemCouponWeiyongLayout(Context context) {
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
		useButton = (Button)v.findViewById(R.id.btn_use);
		validityText = (TextView)v.findViewById(R.id.tv_time_limit);
		// Bound to the expired-badge view; setValues hides it for state 0 and shows it for every
		// other state.
		statusIcon = (ImageView)v.findViewById(R.id.iv_expired_badge);
		storeLogo.setCircle(true);
	}

	/**
	 * State 0 is the only state that skips GrayscaleTransformation, gets the yellow price and a clickable button.
	 * Every non-zero state is styled the same way. Empty text fields keep the previous bind's
	 * text.
	 */
	public void setValues(final MUserReturnCoupon coupon){
		// coupon.state is parsed with Integer.valueOf on each check and must be a decimal integer
		// string.
		if (!TextUtils.isEmpty(coupon.storeLog)) {
			if (Integer.valueOf(coupon.state) == 0) {
				Glide.with(getContext()).load(ServerConfig.getServerUrl() + "/download.do?id=" + coupon.storeLog).bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getContext()).getBitmapPool())}).into(storeLogo);
			}else{
				Glide.with(getContext()).load(ServerConfig.getServerUrl() + "/download.do?id=" + coupon.storeLog).bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()),new GrayscaleTransformation(Glide.get(getContext()).getBitmapPool())}).into(storeLogo);
			}
		} else {
			if (Integer.valueOf(coupon.state) == 0) {
				Glide.with(getContext()).load(Integer.valueOf(R.drawable.holder_logo)).bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getContext()).getBitmapPool())}).into(storeLogo);
			}else{
				Glide.with(getContext()).load(Integer.valueOf(R.drawable.holder_logo)).bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()),new GrayscaleTransformation(Glide.get(getContext()).getBitmapPool())}).into(storeLogo);
			}
		}
		if(!TextUtils.isEmpty(coupon.img)){
			if (Integer.valueOf(coupon.state) == 0) {
				Glide.with(getContext()).load(ServerConfig.getServerUrl() + "/download.do?id=" + coupon.img).into(couponImage);
			}else{
				Glide.with(getContext()).load(ServerConfig.getServerUrl() + "/download.do?id=" + coupon.img).bitmapTransform(new Transformation[]{new GrayscaleTransformation(Glide.get(getContext()).getBitmapPool())}).into(couponImage);
			}
		}else {
			// Clearing the bitmap when img is empty stops a reused row from showing the previous
			// coupon's picture.
			couponImage.setImageBitmap(null);
		}
		if(!TextUtils.isEmpty(coupon.storeName)){
			storeNameText.setText(coupon.storeName);
		}
		if(!TextUtils.isEmpty(coupon.price)){
			// The raw string is shown with 元 appended, e.g. price "5" shows "5元"; the colour is
			// set further down by state.
			priceText.setText(coupon.price + "元");
		}
		if(!TextUtils.isEmpty(coupon.bagInfo)){
			bagInfoText.setText(coupon.bagInfo);
		}
		if(!TextUtils.isEmpty(coupon.beginTime) && !TextUtils.isEmpty(coupon.endTime)){
			validityText.setText("使用期限:  " + coupon.beginTime + "-" + coupon.endTime);
		}
		
		if (Integer.valueOf(coupon.state) == 0) {
			statusIcon.setVisibility(View.GONE);
		} else {
			statusIcon.setVisibility(View.VISIBLE);
		}
		
		// Each bind attaches a new listener that replaces the old one and captures this coupon,
		// which is why the parameter is final. It sends coupon.id under the userCouponId key.
		useButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), FrgShenqingFanxian.class, TitleAct.class, "title", "申请返现", "userCouponId", coupon.id);
			}
		});
		// View.setOnClickListener marks the view clickable, so this must come after it; for
		// non-zero states it turns clicks back off.
		if (Integer.valueOf(coupon.state) == 0) {
			useButton.setClickable(true);
		}else{
			useButton.setClickable(false);
		}
		
		// Both branches set the background and price colour on every bind, so a reused row never
		// keeps the other state's look.
		if (Integer.valueOf(coupon.state) == 0) {
			contentLayout.setBackgroundResource(R.drawable.card_bg_weiyong);
			priceText.setTextColor(Color.parseColor("#FAE921"));
		}else{
			contentLayout.setBackgroundResource(R.drawable.card_bg_other);
			priceText.setTextColor(Color.WHITE);
		}
	}
	
	public void initView() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_weiyong, this);
		bindViews(v);
	}
}
