/*
 * Binds one MUserCouponInfo into a swipeable list row that shows the coupon's full and value
 * amounts, and lets the row delete its coupon. A constructor inflates item_coupon_wodeyouhuiquan,
 * and bindViews caches the children and wires delButton. set fills the children and stores
 * couponId, which the delete request sends. The request names MDelMyCoupon as its result method;
 * on an MRet code of 1 that method shows a toast and sends message 124 to "FrgWodeYouhuiquan"
 * through FrameworkInit.executor. Only left swipes are enabled.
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
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MUserCouponInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

//在item_coupon_wodeyouhuiquan.xml文件中，找到组件的id值，在这里设置到对应的组件里
public class ItemCouponManjianLayout extends SwipMoreView {

    /**
     * Stored before inflateLayout runs, for Glide, resources, the toast and the delete request.
     */
    public Context context;


    public MImageView storeLogo;
    public ImageView finishedIcon;
    public ImageView pendingIcon;
    public RelativeLayout rootLayout;
    public TextView fullText, valueText, nameText, titleText, fullAmountText, dateText;
    public LinearLayout manjianLayout;
    public LinearLayout swipeLayout;
    public LinearLayout moreLayout;

    public Button delButton;

    /**
     * Starts as an empty string and is replaced on every set call, even when userCouponId is null
     * or empty.
     */
    private String couponId = "";


    /**
     * Each constructor stores context before inflating, so bindViews and later calls can use it.
     */
    public ItemCouponManjianLayout(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public ItemCouponManjianLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public ItemCouponManjianLayout(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout();
    }

    private void bindViews(View view) {
        manjianLayout = (LinearLayout) view.findViewById(R.id.iv_manjian);
        fullText = (TextView) view.findViewById(R.id.tv_man);
        valueText = (TextView) view.findViewById(R.id.tv_jian);
        storeLogo = (MImageView) view.findViewById(R.id.miv_logo);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        titleText = (TextView) view.findViewById(R.id.tv_yuan);
        fullAmountText = (TextView) view.findViewById(R.id.tv_full_amount);
        dateText = (TextView) view.findViewById(R.id.tv_qixian);
        finishedIcon = (ImageView) view.findViewById(R.id.iv_guoqi);
        pendingIcon = (ImageView) view.findViewById(R.id.iv_daishiyong);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_manjian);
        storeLogo.setCircle(true);
        swipeLayout = (LinearLayout) view.findViewById(R.id.ll_un_swipe);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
        delButton = (Button) view.findViewById(R.id.btn_del);
        // Sends whatever couponId the last set call stored, or the initial empty string if set has
        // not run.
        delButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtoFactory.createDelMyCoupon().load(context, ItemCouponManjianLayout.this, "MDelMyCoupon", couponId);
            }
        });
    }

    /**
     * Handler named in the delete request. It needs ApiResult code 0, non-null data and an MRet
     * code of 1 before it shows the toast and sends message 124 with an empty string. Other
     * results are ignored.
     */
    public void MDelMyCoupon(ApiResult api){
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet)api.getData();
            if (ret.code.intValue()==1){
                Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                FrameworkInit.executor.send("FrgWodeYouhuiquan", 124, "");
            }
        }
    }

    public void inflateLayout() {
        //在这里完成对组件的初始化
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_wodeyouhuiquan, this);
        // With this as root, the layout is attached to this view, and bindViews searches that
        // tree.
        bindViews(view);
    }


    /**
     * SwipMoreView hooks: moreLayout and swipeLayout are handed to the superclass, and only a left
     * swipe is allowed.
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
     * Name and dates are guarded by isEmpty and keep earlier text when empty, but the title and
     * amount fields are overwritten on every call.
     */
    public void set(MUserCouponInfo coupon) {

        couponId = coupon.userCouponId;
        // 状态不是0或2时，店铺图标显示为灰色
        if (!TextUtils.isEmpty(coupon.storeImg)) {
            // The store logo is always circle-cropped and is also grayscaled for states other than
            // 0 and 2. The default_coupongoods drawable is loaded instead when storeImg is empty.
            if (Integer.valueOf(coupon.state) == 0 ||
                    Integer.valueOf(coupon.state) == 2)
                Glide.with(context)
                        .load(ServerConfig.getBaseUrl() +
                                "/download.do?id=" + coupon.storeImg)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(storeLogo);
            else
                Glide.with(context)
                        .load(ServerConfig.getBaseUrl() +
                                "/download.do?id=" + coupon.storeImg)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())
                                , new GrayscaleTransformation(Glide.get(context).getBitmapPool())).into(storeLogo);
        } else {
            if (Integer.valueOf(coupon.state) == 0 |
                    Integer.valueOf(coupon.state) == 2)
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
        if (!TextUtils.isEmpty(coupon.storeName))
            nameText.setText(coupon.storeName);
        // Hyphens inside each time become dots, which leaves the joining hyphen as the only one.
        if (!TextUtils.isEmpty(coupon.beginTime) && !TextUtils.isEmpty(coupon.endTime)) {
            String start = coupon.beginTime.replaceAll("-", ".");
            String end = coupon.endTime.replaceAll("-", ".");
            dateText.setText(start + "-" + end);
        }
        // Title example: full 100 and value 20 give "100-20" followed by the fixed suffix.
        titleText.setText(coupon.full + "-" + coupon.value + "元满减券");

        // The full amount goes into two views: fullAmountText here and fullText in the large box
        // below.
        fullAmountText.setText("" + coupon.full);

        //设置满减的大额方框里面的金额
        fullText.setText("" + coupon.full);
        valueText.setText("" + coupon.value);


        // States 0 and 2 return early with the red title. States 1 and 3 fall through to the gray
        // background and title. Any other state returns with the background, icons
        // and title color as an earlier binding left them.
        if (Integer.valueOf(coupon.state) == 0 || Integer.valueOf(coupon.state) == 2) {
            pendingIcon.setVisibility(View.GONE);
            finishedIcon.setVisibility(View.GONE);
            rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_shangke));
            titleText.setTextColor(Color.RED);
            return;
        }
        if (Integer.valueOf(coupon.state) == 1) {
            pendingIcon.setVisibility(View.VISIBLE);
            finishedIcon.setVisibility(View.GONE);
        } else if (Integer.valueOf(coupon.state) == 3) {
            pendingIcon.setVisibility(View.GONE);
            finishedIcon.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_guoqi));
        titleText.setTextColor(Color.GRAY);


    }
}
