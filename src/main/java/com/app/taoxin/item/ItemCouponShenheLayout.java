/*
 * Shows one MUserReturnCoupon in a plain, non-swiping row. A constructor inflates
 * item_coupon_shenhe and bindViews caches its children, then setValues fills them. It sends no
 * requests and keeps no coupon state between calls.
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

import com.bumptech.glide.Glide;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MUserReturnCoupon;
import com.daltetia.psocial.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

//在item_coupon_shenhe.xml文件中，找到组件的id值，在这里设置到对应的组件里
public class ItemCouponShenheLayout extends LinearLayout {



    public LinearLayout contentLayout;
    public MImageView storeLogo;
    public MImageView imageView;
    public TextView storeNameText;
    public TextView priceText;
    public TextView bagInfoText;
    public TextView useRangeText;
    public ImageView statusIcon;

    public ItemCouponShenheLayout(Context context) {
        super(context);
        inflateLayout();
    }

    public ItemCouponShenheLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ItemCouponShenheLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    private void bindViews(View view) {
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_un_swipe);
        imageView = (MImageView) view.findViewById(R.id.miv_img);
        storeLogo = (MImageView) view.findViewById(R.id.miv_logo_shenhe);
        storeNameText = (TextView) view.findViewById(R.id.tv_store_name);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        bagInfoText = (TextView) view.findViewById(R.id.et_font);
        statusIcon = (ImageView) view.findViewById(R.id.iv_shenhe);
        useRangeText = (TextView) view.findViewById(R.id.tv_shiyong);
        // storeLogo is set to draw as a circle, and the default drawable in setValues is cropped
        // the same way.
        storeLogo.setCircle(true);
    }


    public void inflateLayout() {
        //在这里完成对组件的初始化
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_shenhe, this);
        bindViews(view);
    }

    /**
     * Non-empty text fields overwrite their views, and empty ones keep earlier text. img is passed
     * to setObj whether or not it is empty.
     */
    public void setValues(MUserReturnCoupon values){


        // A non-empty storeLog goes to MImageView.setObj; otherwise default_coupongoods is loaded
        // through Glide with a circle crop.
        if(!TextUtils.isEmpty(values.storeLog))
            storeLogo.setObj(values.storeLog);
        else
            Glide.with(getContext())
                    .load(R.drawable.default_coupongoods)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool())).into(storeLogo);
        imageView.setObj(values.img);
        if(!TextUtils.isEmpty(values.storeName))
            storeNameText.setText(values.storeName);
        // The price gets a 元 suffix, so "15" shows as "15元".
        if(!TextUtils.isEmpty(values.price))
            priceText.setText(values.price+"元");
        if (!TextUtils.isEmpty(values.bagInfo))
            bagInfoText.setText(values.bagInfo);
        // Unlike the other coupon rows, the times appear as given, with no hyphen-to-dot change,
        // after a fixed prefix.
        if (!TextUtils.isEmpty(values.beginTime)&&!TextUtils.isEmpty(values.endTime))
            useRangeText.setText("使用期限:  "+values.beginTime+"-"+values.endTime);



    }



}
