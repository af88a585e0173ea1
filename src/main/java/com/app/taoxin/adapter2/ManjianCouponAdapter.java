/*
 * Shows one user coupon in an ItemCouponManjianLayout row. The constructor keeps the coupon in a
 * field and also sets it as item data, and createView binds from the field.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ItemCouponManjianLayout;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MUserCouponInfo;

public class ManjianCouponAdapter extends AdapterItem<MUserCouponInfo> {

    private MUserCouponInfo coupon;

    public ManjianCouponAdapter(MUserCouponInfo coupon) {
        this.coupon = coupon;
        setData(coupon);
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = new ItemCouponManjianLayout(context);
        }
        // The layout is the row view itself, so any recycled view must be an
        // ItemCouponManjianLayout.
        ItemCouponManjianLayout layout = (ItemCouponManjianLayout) view;
        layout.set(coupon);
        return view;
    }
}
