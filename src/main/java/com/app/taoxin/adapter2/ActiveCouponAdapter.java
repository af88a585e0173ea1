/*
 * Shows one user coupon as a list row. The constructor stores the coupon and registers it as the
 * item data. createView binds the stored field to an ItemCouponActiveLayout.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ItemCouponActiveLayout;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MUserCouponInfo;

public class ActiveCouponAdapter extends AdapterItem<MUserCouponInfo> {

    private MUserCouponInfo coupon;

    public ActiveCouponAdapter(MUserCouponInfo coupon) {
        this.coupon = coupon;
        setData(coupon);
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = new ItemCouponActiveLayout(context);
        }
        // The layout is the row view itself, with no tag holder, so a recycled view must be an
        // ItemCouponActiveLayout or this cast throws.
        ItemCouponActiveLayout layout = (ItemCouponActiveLayout) view;
        layout.set(coupon);
        return view;
    }
}
