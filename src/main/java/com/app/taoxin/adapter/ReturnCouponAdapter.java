/*
 * Shows MReturnCoupon entries in CouponHolder rows, creating a row only when no recycled view is
 * given and rebinding the current coupon on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MReturnCoupon;

import java.util.List;

public class ReturnCouponAdapter extends ArrayItemAdapter<MReturnCoupon> {
    public ReturnCouponAdapter(Context context, List<MReturnCoupon> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MReturnCoupon item = getItemAt(i);
        if (view == null) {
            view = CouponHolder.create(getContext(), viewGroup);
        }
        // The tag must be the CouponHolder set by create, or this cast fails.
        CouponHolder c = (CouponHolder) view.getTag();
        c.bind(item);

        return view;
    }
}
