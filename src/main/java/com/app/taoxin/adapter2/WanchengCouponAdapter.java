/*
 * Shows one returned coupon in an ItemCouponWanchengLayout row. The constructor stores the coupon
 * and sets it as item data, and each bind passes the field to setValues.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ItemCouponWanchengLayout;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MUserReturnCoupon;

public class WanchengCouponAdapter extends AdapterItem<MUserReturnCoupon> {

    private MUserReturnCoupon coupon;

    public WanchengCouponAdapter(MUserReturnCoupon coupon) {
        this.coupon = coupon;
        setData(coupon);
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = new ItemCouponWanchengLayout(context);
        }
        // The layout is the row view itself, so a recycled view must be an
        // ItemCouponWanchengLayout or the cast throws.
        ItemCouponWanchengLayout layout = (ItemCouponWanchengLayout) view;
        layout.setValues(coupon);
        return view;
    }
}
