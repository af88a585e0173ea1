/*
 * Renders one swipeable user-coupon card and drives its claim, pay and delete requests. set binds
 * an MUserCouponInfo: it loads the store logo and coupon image through Glide, fills the text
 * fields, and styles the badges, background and status button for states 0 to 3. A tap on the
 * status button reaches onClick, which either opens FrgClSwquan or asks the server whether the
 * coupon can be claimed. V2MCheckRealCouponisok then either claims a free coupon through
 * MStoreToPay or opens FrgClPaytype. Swiping left reveals a delete button answered by
 * MDelMyCoupon, and a successful claim or delete posts code 121 to FrgWodeYouhuiquan through
 * FrameworkInit.executor.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import com.app.taoxin.frg.FrgClPaytype;
import com.app.taoxin.frg.FrgClSwquan;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2CheckResult;
import com.daltetia.common.proto.MV2PayInfo;
import com.daltetia.fx.proto.MUserCouponInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class ItemCouponShiwuLayout extends SwipMoreView implements View.OnClickListener{

	public MImageView couponImage;
	public MImageView storeLogo;
	public TextView storeNameText;
	public TextView validityText;
	public TextView infoText;
	public Button statusButton;
	public ImageView expiredBadge;
	public ImageView usedBadge;
	public RelativeLayout rootLayout;
	public LinearLayout swipeLayout;
    public LinearLayout moreLayout;
    public Button deleteButton;

    private int state;
    /**
     * Filled by set only when the incoming id is non-empty; the delete button reads it at tap
     * time, not at bind time.
     */
    private String userCouponId;//用户卡券ID(实物)
	/**
	 * Kept from the constructor because Glide, resource lookups, toasts and every request in this
	 * class use it.
	 */
	public Context context;

	public ItemCouponShiwuLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Every constructor must end here: initView inflates the layout and binds the child views
		// that set and the click handlers rely on.
		initView();
	}
	public ItemCouponShiwuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ItemCouponShiwuLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void bindViews(View v) {
		couponImage = (MImageView) v.findViewById(R.id.miv_img);
		storeLogo = (MImageView) v.findViewById(R.id.store_logo);
		storeNameText = (TextView)v.findViewById(R.id.tv_name);
		validityText = (TextView)v.findViewById(R.id.tv_qixian);
		infoText = (TextView)v.findViewById(R.id.kaquan_info);
		statusButton = (Button)v.findViewById(R.id.status);
		// Status taps reach onClick below through the listener that ActivityLauncher.clickListener
		// builds from this view.
		statusButton.setOnClickListener(ActivityLauncher.clickListener(this));
		expiredBadge = (ImageView)v.findViewById(R.id.iv_expired_badge);
		usedBadge = (ImageView)v.findViewById(R.id.iv_used_badge);
		rootLayout = (RelativeLayout)v.findViewById(R.id.rl_shiwu);
		storeLogo.setCircle(true);
		
		swipeLayout = (LinearLayout)v.findViewById(R.id.swipe_layout);
    	moreLayout = (LinearLayout) v.findViewById(R.id.more_layout);
    	deleteButton = (Button) v.findViewById(R.id.delete_btn);
    	// The request is given the method name MDelMyCoupon, which matches the result handler
    	// further down that takes an ApiResult.
    	deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ProtoFactory.createDelMyCoupon().load(context, ItemCouponShiwuLayout.this, "MDelMyCoupon", userCouponId);
			}
		});
	}

	/**
	 * Last bound coupon; onClick and V2MCheckRealCouponisok read its userCouponId, so set must run
	 * before any tap on the status button.
	 */
	MUserCouponInfo couponInfo;
	/**
	 * Restyles the whole card for one coupon. Text views are written only when their field is
	 * non-empty, so an empty storeName, info or time keeps the previous bind's text.
	 * couponInfo.state goes through Integer.valueOf many times and must be a decimal integer
	 * string; a value outside 0 to 3 leaves the badges, background and button as they were.
	 */
	public void set(MUserCouponInfo couponInfo){
		this.couponInfo = couponInfo;
		if (!TextUtils.isEmpty(couponInfo.storeImg)) {
			// States 0 and 2 load the logo with CropCircleTransformation only. Every other state also adds GrayscaleTransformation, as the
			// coupon image does below.
			if (Integer.valueOf(couponInfo.state) == 0 || Integer.valueOf(couponInfo.state) == 2) {
				Glide.with(context).load(ServerConfig.getServerUrl() + "/download.do?id=" + couponInfo.storeImg)
					.bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())}).into(storeLogo);
			}else{
				Glide.with(context).load(ServerConfig.getServerUrl() + "/download.do?id=" + couponInfo.storeImg)
					.bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool()), new GrayscaleTransformation(Glide.get(context).getBitmapPool())}).into(storeLogo);
			}
		} else {
			if (Integer.valueOf(couponInfo.state) == 0 || Integer.valueOf(couponInfo.state) == 2) {
				Glide.with(context).load(Integer.valueOf(R.drawable.holder_logo))
					.bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())}).into(storeLogo);
			}else{
				Glide.with(context).load(Integer.valueOf(R.drawable.holder_logo))
					.bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool()), new GrayscaleTransformation(Glide.get(context).getBitmapPool())}).into(storeLogo);
			}
		}
		// The coupon image is never cropped: states 0 and 2 load it unfiltered and the others only
		// greyscale it. An empty img clears the view so a reused row drops the old picture.
		if(!TextUtils.isEmpty(couponInfo.img)){
			if (Integer.valueOf(couponInfo.state) == 0 || Integer.valueOf(couponInfo.state) == 2) {
				Glide.with(context).load(ServerConfig.getServerUrl() + "/download.do?id=" + couponInfo.img)
				.into(couponImage);
			}else{
				Glide.with(context).load(ServerConfig.getServerUrl() + "/download.do?id=" + couponInfo.img)
				.bitmapTransform(new Transformation[]{new GrayscaleTransformation(Glide.get(context).getBitmapPool())}).into(couponImage);
			}
		}else {
			couponImage.setImageBitmap(null);
		}
		if(!TextUtils.isEmpty(couponInfo.storeName)){
			storeNameText.setText(couponInfo.storeName);
		}
		if(!TextUtils.isEmpty(couponInfo.beginTime) && !TextUtils.isEmpty(couponInfo.endTime)){
			// Every '-' in each time becomes '.', and the two are then joined with '-', so the
			// dash between them is the only one left in the shown text.
			String newStartTime = couponInfo.beginTime.replaceAll("-", ".");
			String newEndTime = couponInfo.endTime.replaceAll("-", ".");
			validityText.setText(newStartTime + "-" + newEndTime);
		}
		if(!TextUtils.isEmpty(couponInfo.info)){
			infoText.setText(couponInfo.info);
		}
		
		if(!TextUtils.isEmpty(couponInfo.state)){
			state = Integer.valueOf(couponInfo.state);
		}
		if(!TextUtils.isEmpty(couponInfo.userCouponId)){
			userCouponId = couponInfo.userCouponId;
		}
		// States 0 and 2 share the orange card, red info text and a clickable button and differ
		// only in the label; 1 shows the used badge and 3 the expired badge, both grey with the
		// button disabled.
		if (Integer.valueOf(couponInfo.state) == 0) {
			usedBadge.setVisibility(View.GONE);
			expiredBadge.setVisibility(View.GONE);
			rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_card_orange));
			infoText.setTextColor(Color.RED);
			statusButton.setBackgroundResource(R.drawable.btn_kaquan_shiyong_s);
			statusButton.setText("立即使用");
			statusButton.setClickable(true);
		}else if (Integer.valueOf(couponInfo.state) == 1) {
			usedBadge.setVisibility(View.VISIBLE);
			expiredBadge.setVisibility(View.GONE);
			rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_card_gray));
			infoText.setTextColor(Color.GRAY);
			statusButton.setBackgroundResource(R.drawable.bg_gray);
			statusButton.setText("已使用");
			statusButton.setClickable(false);
		}else if (Integer.valueOf(couponInfo.state) == 2) {
			usedBadge.setVisibility(View.GONE);
			expiredBadge.setVisibility(View.GONE);
			rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_card_orange));
			infoText.setTextColor(Color.RED);
			statusButton.setBackgroundResource(R.drawable.btn_kaquan_shiyong_s);
			statusButton.setText("待领取");
			statusButton.setClickable(true);
		}else if (Integer.valueOf(couponInfo.state) == 3) {
			usedBadge.setVisibility(View.GONE);
			expiredBadge.setVisibility(View.VISIBLE);
			rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_card_gray));
			infoText.setTextColor(Color.GRAY);
			statusButton.setBackgroundResource(R.drawable.bg_gray);
			statusButton.setText("已过期");
			statusButton.setClickable(false);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The branch is chosen by the button's label, not by state. Only the 待领取 label, which set
		// gives to state 2, opens FrgClSwquan with the id as mid; the other clickable label, from
		// state 0, starts the check whose request names V2MCheckRealCouponisok.
		if(R.id.status == v.getId()){
			if(statusButton.getText().toString().trim().equals("待领取")){
				ActivityLauncher.startActivity(context, FrgClSwquan.class, TitleAct.class, "mid", couponInfo.userCouponId);
			}else{
				ProtoFactory.createCheckRealCouponIsOk().load(context, this, "V2MCheckRealCouponisok", couponInfo.userCouponId);
				}
		}
		
	}
	
	//查看卡券状态
	public void V2MCheckRealCouponisok(ApiResult result){
	    // A non-zero code does nothing. Because price goes through Double.valueOf, "0", "0.0" and
	    // "0.00" all give 0.0 and take the free path, while "12.5" opens FrgClPaytype with the
	    // MV2PayInfo and its price.
	    if (result.getCode() == 0) {
	    	MV2PayInfo info = (MV2PayInfo) result.getData();
	    	//价格为0，调用立即领取接口
	    	if(Double.valueOf(info.price)==0){
	    		// This is the common ProtoFactory, not the fx one imported above; the request
	    		// names MStoreToPay below as its handler.
	    		com.daltetia.common.proto.ProtoFactory.createStoreToPayRequest().load(context, this, "MStoreToPay", couponInfo.userCouponId,3.0);
	    	}else{
	    		ActivityLauncher.startActivity(context, FrgClPaytype.class, NoTitleAct.class, "info", info, "price", info.price);
	    	}
	    }
	}
	
	//立即领取
	public void MStoreToPay(ApiResult res) {
		// Only a zero code with data posts the refresh signal; any other reply is dropped without
		// feedback.
		if (res.getCode() == 0 && res.getData() != null) {
			MV2CheckResult m = (MV2CheckResult) res.getData();
			FrameworkInit.executor.send("FrgWodeYouhuiquan", 121, "");
		}
	}
	
	/**
	 * The layout is inflated with this view as parent, so its children attach here and bindViews
	 * can find them from the returned view.
	 */
	public void initView() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_shiwu, this);
		bindViews(v);
	}
    
    /**
     * These overrides give SwipMoreView the revealed delete area, the sliding content, and
     * permission for left swipes only.
     */
    @Override
    public View moreView() {
        return moreLayout;
    }

    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    @Override
    public View swipView() {
        return swipeLayout;
    }
    
    /**
	 * 删除实物卡券
	 */
	public void MDelMyCoupon(ApiResult result){
		// The toast and refresh signal follow only when the server's MRet code is 1; any other
		// reply shows nothing.
		if (result.getCode() == 0 && result.getData() != null) {
			MRet ret = (MRet) result.getData();
			if (ret.code == 1) {
				Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
				FrameworkInit.executor.send("FrgWodeYouhuiquan", 121, "");
			}
		}
	}
	
   /**
    * Same success check as MDelMyCoupon, but it shows no toast and posts null rather than an empty
    * string as the payload.
    */
   public void MUserStaleGoodsCoupon(ApiResult result) {
       if (result.getCode() == 0 && result.getData() != null) {
           MRet ret = (MRet) result.getData();
           if (ret.code == 1) {
        	   FrameworkInit.executor.send("FrgWodeYouhuiquan", 121, null);
       }
   }
}
}
