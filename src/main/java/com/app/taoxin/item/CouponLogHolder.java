/*
 * Fills one row of a coupon-use log from an MUserInviteCouponLog: the use day split into a year
 * part and the rest, the logo as a circle, the coupon name, the use time and the count. Text
 * fields are written only when their value is non-empty, so a recycled row keeps the previous
 * row's text for any empty field.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MUserInviteCouponLog;
import com.daltetia.psocial.R;

public class CouponLogHolder extends BaseHolder {

    public LinearLayout container;
    public TextView yearText;
    public TextView dayText;
    public MImageView logo;
    public TextView couponNameText;
    public TextView useTimeText;
    public TextView numText;

    public CouponLogHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969471, null);
        view.setTag(new CouponLogHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        container = (LinearLayout) rootView.findViewById(2131756981);
        yearText = (TextView) rootView.findViewById(R.id.year_text);
        dayText = (TextView) rootView.findViewById(R.id.day_text);
        logo = (MImageView) rootView.findViewById(R.id.logo);
        couponNameText = (TextView) rootView.findViewById(R.id.coupon_name_text);
        useTimeText = (TextView) rootView.findViewById(R.id.tv_time);
        numText = (TextView) rootView.findViewById(R.id.num_text);
        logo.setCircle(true);
    }

    public void bind(final MUserInviteCouponLog item) {
        // The split is at the first 年, and that character stays with the year: for "X年Y" the year
        // view gets "X年" and the day view gets "Y". Without 年, indexOf returns -1, the year text
        // becomes empty and the day text gets the whole string.
        if (!TextUtils.isEmpty(item.useDay)) {
            int year = item.useDay.indexOf("年");
            yearText.setText(item.useDay.substring(0, year + 1));
            dayText.setText(item.useDay.substring(year + 1, item.useDay.length()));
        }

        logo.setObj(item.logo);
        if (!TextUtils.isEmpty(item.coupon)) {
            couponNameText.setText(item.coupon);
        }

        if (!TextUtils.isEmpty(item.useTime)) {
            // A non-empty time is shown after the 使用时间 label.
            useTimeText.setText("使用时间: " + item.useTime);
        }

        // The count is shown with 张 appended, as "3张" for 3.
        numText.setText(item.num + "张");
    }
}
