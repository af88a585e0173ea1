/*
 * Adapts a list of MCoupon to rows drawn by CouponItemHolder, inflating a new row only when the
 * list gives no view to reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MCoupon;

import java.util.List;

public class CouponAdapter extends ArrayItemAdapter<MCoupon> {

    public CouponAdapter(Context _context, List<MCoupon> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MCoupon coupon = getItemAt(i);
        if (view == null)
            view = CouponItemHolder.create(getContext(), viewGroup);
        CouponItemHolder holder = (CouponItemHolder) view.getTag();
        // Rebinding on each call keeps a recycled row from showing an earlier coupon.
        holder.bindCoupon(coupon);
        return view;
    }
}
