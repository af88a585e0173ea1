/*
 * Inflates and binds one coupon row. create builds the view and its holder, and the holder looks
 * up its child views once. bind then writes a coupon's value and validity period, and when a style
 * color is given it tints the images and price texts with that color.
 */
package com.daltetia.shoppingcar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.shoppingcar.R;

//优惠券
public class CouponHolder extends BaseViewHolder {

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // Inflated with no parent, so the layout parameters declared on the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pintai_yhq, null);
        // Callers get the holder back by calling getTag on the returned view.
        view.setTag(new CouponHolder(view));
        return view;
    }

    /**
     * The context comes from the item view, so the holder needs no separate context argument.
     */
    public CouponHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();

        initViews();

    }

    public MImageView mainImage;
    public TextView countText;
    public TextView priceText;
    public TextView timeText;
    public MImageView borderImage;
    public MImageView sideImage;
    public MImageView tagImage;
    public LinearLayout infoLayout;
    public MImageView cornerImage;

    private void initViews() {
        itemView.setTag(this);

        mainImage = (MImageView) itemView.findViewById(R.id.mMImageView_1);
        priceText = (TextView) itemView.findViewById(R.id.mTextView_p);
        countText = (TextView) itemView.findViewById(R.id.mTextView_count);
        borderImage = (MImageView) itemView.findViewById(R.id.mMImageView_2);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        sideImage = (MImageView) itemView.findViewById(R.id.mMImageView_3);
        timeText = (TextView) itemView.findViewById(R.id.mTextView_time);
        tagImage = (MImageView) itemView.findViewById(R.id.mMImageView_4);
        cornerImage = (MImageView) itemView.findViewById(R.id.mMImageView_5);
    }

    /**
     * The value is turned into text by concatenation, so 5 shows as "5", and the time shows as
     * begin and end joined by a dash. styleParam goes through Color.parseColor, which throws
     * IllegalArgumentException for strings it cannot parse, so it must be a color such as #RRGGBB.
     * When styleParam is empty or null the previous colors stay, which matters when a recycled
     * view is bound again. cornerImage and infoLayout are never changed here.
     */
    public void bind(MCoupon coupon) {
        countText.setText("" + coupon.value);
        timeText.setText(coupon.beginTime + "-" + coupon.endTime);

        if (!TextUtils.isEmpty(coupon.styleParam)) {
            mainImage.setTocolor(Color.parseColor(coupon.styleParam));
            borderImage.setTocolor(Color.parseColor(coupon.styleParam));
            sideImage.setTocolor(Color.parseColor(coupon.styleParam));
            tagImage.setTocolor(Color.parseColor(coupon.styleParam));
            countText.setTextColor(Color.parseColor(coupon.styleParam));
            priceText.setTextColor(Color.parseColor(coupon.styleParam));
        }
    }
}
