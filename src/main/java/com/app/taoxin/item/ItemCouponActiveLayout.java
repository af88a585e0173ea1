/*
 * Binds one user coupon (MUserCouponInfo) into a swipeable list row and sends the row's two server
 * requests. A constructor inflates item_coupon_active into the view, and bindViews caches its
 * children and wires the delete and use buttons. set then fills the children for one coupon and
 * stores the coupon id that both requests send. Each request passes this view and the name of its
 * result method, MDelMyCoupon or MUserStaleGoodsCoupon. On an MRet code of 1, either method sends
 * message 127 to "FrgActiveCouponList" through FrameworkInit.executor. Only left swipes are
 * enabled.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MUserCouponInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class ItemCouponActiveLayout extends SwipMoreView implements View.OnClickListener {

    /**
     * Kept from the constructor for Glide, toasts, resources and the requests. It is assigned
     * before inflateLayout runs, so the listeners wired in bindViews can use it.
     */
    public Context context;

    public MImageView imageView;
    public TextView nameText;
    public TextView dateText;
    public TextView infoText;
    public Button useButton;
    public MImageView storeLogo;
    public ImageView finishedIcon;
    public ImageView pendingIcon;
    public RelativeLayout rootLayout;
    public LinearLayout moreLayout;
    public LinearLayout swipeLayout;
    public Button delButton;

    /**
     * Sent by both the delete and the use request. It is null until set sees a non-empty
     * userCouponId, and a later coupon with an empty id leaves the previous value in place.
     */
    private String couponId;
    /**
     * Parsed state of the last coupon passed to set, written only when coupon.state is non-empty.
     */
    private int state;

    /**
     * Every constructor stores context before inflating, so the child fields are bound as soon as
     * the view exists.
     */
    public ItemCouponActiveLayout(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public ItemCouponActiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public ItemCouponActiveLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout();
    }

    private void bindViews(View view) {

        imageView = (MImageView) view.findViewById(R.id.miv_img);
        storeLogo = (MImageView) view.findViewById(R.id.miv_logo);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        dateText = (TextView) view.findViewById(R.id.tv_qixian);
        infoText = (TextView) view.findViewById(R.id.tv_font);
        useButton = (Button) view.findViewById(R.id.btn_use);
        // Clicks reach this view's onClick through the ActivityLauncher wrapper, and onClick acts
        // only on the id btn_use.
        useButton.setOnClickListener(ActivityLauncher.clickListener(this));
        finishedIcon = (ImageView) view.findViewById(R.id.iv_guoqi);
        pendingIcon =  (ImageView) view.findViewById(R.id.iv_daishiyong);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_shiwu);
        storeLogo.setCircle(true);
        swipeLayout = (LinearLayout) view.findViewById(R.id.ll_un_swipe);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
        delButton = (Button) view.findViewById(R.id.btn_del);
        // Delete sends couponId as it stands at click time, so set must have run for this row
        // first.
        delButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtoFactory.createDelMyCoupon().load(context, ItemCouponActiveLayout.this, "MDelMyCoupon", couponId);
            }
        });

    }

    /**
     * Handler named in the delete request from bindViews. It needs ApiResult code 0, non-null data
     * and an MRet code of 1. Only then does it show the success toast and send message 127 with an
     * empty string. Any other result is dropped without notice.
     */
    public void MDelMyCoupon(ApiResult api){
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet)api.getData();
            if (ret.code.intValue()==1){
                Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                FrameworkInit.executor.send("FrgActiveCouponList", 127, "");
            }
        }
    }
    /**
     * Handler named in the use request from onClick. It makes the same checks as MDelMyCoupon, but
     * shows no toast and sends null as the payload instead of an empty string.
     */
    public void MUserStaleGoodsCoupon(ApiResult api){
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet)api.getData();
            if (ret.code.intValue()==1)
                FrameworkInit.executor.send("FrgActiveCouponList", 127, null);
        }
    }

    public void inflateLayout() {
        //在这里完成对组件的初始化
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_active, this);
        // Inflating with this as root attaches the layout to this view, so the view passed to
        // bindViews is this view itself.
        bindViews(view);
    }

    /**
     * SwipMoreView hooks: moreLayout is handed over as the more view and swipeLayout as the swiped
     * view, and only a left swipe is allowed.
     */
    @Override
    public View moreView() {
        return moreLayout;
    }

    @Override
    public View swipView() {
        return swipeLayout;
    }

    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    /**
     * A text field that is empty leaves its view untouched, so the view keeps whatever an earlier
     * call set.
     */
    public void set(MUserCouponInfo coupon) {

        // 状态不是0或2时，图片显示为灰色
        if (!TextUtils.isEmpty(coupon.storeImg)){
            // The store logo is always cropped to a circle, and for any state other than 0 or 2 it
            // is also grayscaled. Example: state 3 loads the base URL + "/download.do?id=" +
            // storeImg through both transformations.
            if (Integer.valueOf(coupon.state).intValue()==0||
                    Integer.valueOf(coupon.state).intValue()==2)
                Glide.with(context)
                        .load(ServerConfig.getBaseUrl() +
                                "/download.do?id=" + coupon.storeImg)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(storeLogo);
            else
                Glide.with(context)
                        .load(ServerConfig.getBaseUrl() +
                                "/download.do?id=" + coupon.storeImg)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())
                                ,new GrayscaleTransformation(Glide.get(context).getBitmapPool())).into(storeLogo);
        }else {
            // With no store image, the bundled default_coupongoods drawable goes through the same
            // circle crop and the same state-based grayscale.
            if (Integer.valueOf(coupon.state)==0|
                    Integer.valueOf(coupon.state)==2)
                Glide.with(context)
                        .load(R.drawable.default_coupongoods)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())
                                ).into(storeLogo);
            else
                Glide.with(context)
                        .load(R.drawable.default_coupongoods)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())
                                , new GrayscaleTransformation(Glide.get(context).getBitmapPool())).into(storeLogo);
        }
        // The coupon image is not cropped, only grayscaled outside states 0 and 2. An empty img
        // clears the image, so a reused row does not keep the last picture.
        if (!TextUtils.isEmpty(coupon.img)) {
            if (Integer.valueOf(coupon.state)==0||
                    Integer.valueOf(coupon.state)==2)
            Glide.with(context)
                    .load(ServerConfig.getBaseUrl() +
                            "/download.do?id=" + coupon.img)
                    .into(imageView);
            else
                Glide.with(context)
                        .load(ServerConfig.getBaseUrl() +
                                "/download.do?id=" + coupon.img)
                        .bitmapTransform(new GrayscaleTransformation(Glide.get(context).getBitmapPool())).into(imageView);

        } else {
            imageView.setImageBitmap(null);
        }

        if(!TextUtils.isEmpty(coupon.storeName))
            nameText.setText(coupon.storeName);
        // Both times are required. Hyphens inside each become dots, so the joining hyphen is the
        // only one left; for example, "a-b" and "c-d" give "a.b-c.d".
        if(!TextUtils.isEmpty(coupon.beginTime)&&!TextUtils.isEmpty(coupon.endTime)){
            String start = coupon.beginTime.replaceAll("-",".");
            String end = coupon.endTime.replaceAll("-",".");
            dateText.setText(start + "-" + end);
        }
        if(!TextUtils.isEmpty(coupon.info))
            infoText.setText(coupon.info);
        if(!TextUtils.isEmpty(coupon.state))
            state = Integer.valueOf(coupon.state);
        if (!TextUtils.isEmpty(coupon.userCouponId))
            couponId = coupon.userCouponId;
        // State 0 is the only branch that leaves useButton clickable. States 1 and 3 show
        // pendingIcon or finishedIcon on the bg_guoqi background with gray text. State 2 keeps the
        // state 0 look but relabels and disables the button. Any other state changes none of these
        // views.
        if (Integer.valueOf(coupon.state)==0) {
            pendingIcon.setVisibility(View.GONE);
            finishedIcon.setVisibility(View.GONE);
            rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shangke));
            infoText.setTextColor(Color.RED);
            useButton.setBackgroundResource(R.drawable.shape_button_yellow);
            useButton.setText("立即使用");
            useButton.setClickable(true);


        } else if(Integer.valueOf(coupon.state)==1){
            pendingIcon.setVisibility(View.VISIBLE);
            finishedIcon.setVisibility(View.GONE);
            rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_guoqi));
            infoText.setTextColor(Color.GRAY);
            useButton.setBackgroundResource(R.drawable.corner_button_gray_);
            useButton.setText("立即使用");
            useButton.setClickable(false);
        } else if(Integer.valueOf(coupon.state)==3){
            pendingIcon.setVisibility(View.GONE);
            finishedIcon.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_guoqi));
            infoText.setTextColor(Color.GRAY);
            useButton.setBackgroundResource(R.drawable.corner_button_gray_);
            useButton.setText("立即使用");
            useButton.setClickable(false);
        } else if(Integer.valueOf(coupon.state)==2){
            pendingIcon.setVisibility(View.GONE);
            finishedIcon.setVisibility(View.GONE);
            rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shangke));
            infoText.setTextColor(Color.RED);
            useButton.setBackgroundResource(R.drawable.shape_button_yellow);
            this.useButton.setText("待审核");
            useButton.setClickable(false);
        }

    }

    @Override
    public void onClick(View v) {

        if (R.id.btn_use==v.getId()){
            // Sends couponId, with the result routed to MUserStaleGoodsCoupon.
            ProtoFactory.createUserStaleGoodsCouponApi().load(context, this, "MUserStaleGoodsCoupon",couponId);
        }

    }
}
