package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponItemHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.common.proto.MCoupon;

import java.util.List;

/**
 * Coupon rows drawn by CouponItemHolder. No click handling is set here.
 */
public class CouponAdapter extends c_2<MCoupon> {

    public CouponAdapter(Context _context, List<MCoupon> models) {
        super(_context, models);
    }

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MCoupon coupon = c(i);
        if (view == null)
            view = CouponItemHolder.create(e(), viewGroup);
        // The tag must hold a CouponItemHolder, as set when the view was first created.
        CouponItemHolder holder = (CouponItemHolder) view.getTag();
        holder.bindCoupon(coupon);
        return view;
    }
}
