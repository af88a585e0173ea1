/*
 * Lists MUserUnionDrawCoupon entries, with DrawCouponHolder creating each row view and binding it
 * to the coupon entry at that position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.DrawCouponHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserUnionDrawCoupon;

import java.util.List;

public class UnionDrawCouponAdapter extends ArrayItemAdapter<MUserUnionDrawCoupon> {
    public UnionDrawCouponAdapter(Context context, List<MUserUnionDrawCoupon> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MUserUnionDrawCoupon item = getItemAt(position);
        if (convertView == null) {
            convertView = DrawCouponHolder.create(getContext(), parent);
        }
        // The cast assumes DrawCouponHolder.create stored the holder in the tag. Rebinding on
        // every call replaces what a recycled row showed before.
        DrawCouponHolder holder = (DrawCouponHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
