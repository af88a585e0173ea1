/*
 * Builds one coupon row and paints it from an MCoupon. The value, the validity range and the
 * remaining count go into text views, and a single colour string from the coupon tints four images
 * and three texts. The constructor takes the context from the inflated view and looks up every
 * child view once in initViews. bindCoupon, called after that for each coupon, only writes into
 * those cached references.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.psocial.R;

public class CouponItemHolder extends BaseHolder {

    public MImageView backgroundImage;

    public TextView labelText;

    public MImageView leftImage;

    public TextView valueText;

    public MImageView rightImage;

    public MImageView ribbonImage;

    public LinearLayout contentLayout;

    public TextView validityText;

    public MImageView cornerImage;

    public RelativeLayout couponLayout;

    public TextView remainText;

    public CouponItemHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fx_youhuiquan, null);
        view.setTag(new CouponItemHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        backgroundImage = (MImageView) rootView.findViewById(R.id.mMImageView_bg);
        labelText = (TextView) rootView.findViewById(R.id.mTextView_p);
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.rel_yhq);
        valueText = (TextView) rootView.findViewById(R.id.tv_price);
        ribbonImage = (MImageView) rootView.findViewById(R.id.mMImageView_second);
        // Unlike its neighbours, this id resolves through com.daltetia.ouyulib.R, so
        // item_fx_youhuiquan must hold a view with that id.
        contentLayout = (LinearLayout) rootView.findViewById(com.daltetia.ouyulib.R.id.mLinearLayout);
        leftImage = (MImageView) rootView.findViewById(R.id.mMImageView_left);
        validityText = (TextView) rootView.findViewById(R.id.tv_time);
        rightImage = (MImageView) rootView.findViewById(R.id.mMImageView_4);
        cornerImage = (MImageView) rootView.findViewById(R.id.mMImageView_5);
        remainText = (TextView) rootView.findViewById(R.id.mTextView_count_shenyu);
    }

    public void bindCoupon(MCoupon coupon) {
        // Concatenating with an empty string hands setText a String whatever the field's type, so
        // a number is shown as its digits.
        valueText.setText("" + coupon.value);
        validityText.setText("使用时间：" + coupon.beginTime + "至" + coupon.endTime);
        remainText.setText("剩余" + coupon.total);
        // styleParam is parsed once per call here, seven times in all. A string Color.parseColor
        // cannot read throws IllegalArgumentException at this point, after the three texts above
        // are already set and before any tint is applied.
        backgroundImage.setTocolor(Color.parseColor(coupon.styleParam));
        ribbonImage.setTocolor(Color.parseColor(coupon.styleParam));
        leftImage.setTocolor(Color.parseColor(coupon.styleParam));
        rightImage.setTocolor(Color.parseColor(coupon.styleParam));
        valueText.setTextColor(Color.parseColor(coupon.styleParam));
        labelText.setTextColor(Color.parseColor(coupon.styleParam));
        validityText.setTextColor(Color.parseColor(coupon.styleParam));
    }
}
