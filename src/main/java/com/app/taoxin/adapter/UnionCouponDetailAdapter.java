/*
 * Lists MUserUnionCouponDetail entries in a list view, with CouponDetailHolder creating each row
 * and binding it to the coupon detail at that position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponDetailHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserUnionCouponDetail;

import java.util.List;

public class UnionCouponDetailAdapter extends ArrayItemAdapter<MUserUnionCouponDetail> {
    public UnionCouponDetailAdapter(Context context, List<MUserUnionCouponDetail> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MUserUnionCouponDetail item = getItemAt(position);
        if (convertView == null) {
            convertView = CouponDetailHolder.create(getContext(), parent);
        }
        // The cast relies on CouponDetailHolder.create having set the tag. Every call rebinds, so
        // a recycled row never keeps the previous coupon detail.
        CouponDetailHolder holder = (CouponDetailHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
