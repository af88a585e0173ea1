/*
 * Renders MUserUnionDrawCoupon items through CouponHolder2 rows, reusing recycled views and
 * creating new ones only when none is supplied.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserUnionDrawCoupon;

import java.util.List;

public class CouponAdapter2 extends ArrayItemAdapter<MUserUnionDrawCoupon> {

    public CouponAdapter2(Context context, List<MUserUnionDrawCoupon> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MUserUnionDrawCoupon bean = getItemAt(position);
        if (convertView == null) {
            convertView = CouponHolder2.create(getContext(), parent);
        }

        CouponHolder2 h = (CouponHolder2) convertView.getTag();
        // bind receives the current row index as well as the coupon; because views are recycled,
        // that index belongs to this call, not to the view.
        h.bind(bean,position);

        return convertView;
    }
}
