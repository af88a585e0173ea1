/*
 * Shows MUserUnionCouponDetail entries in UserCouponUsedHolder rows, a different row layout from
 * the one UserCouponAdapter uses for the same type, creating a row only when none is recycled.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.UserCouponUsedHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserUnionCouponDetail;

import java.util.List;

public class UserCouponDetailAdapter extends ArrayItemAdapter<MUserUnionCouponDetail> {
    public UserCouponDetailAdapter(Context context, List<MUserUnionCouponDetail> items) {
        super(context, items);
    }


    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MUserUnionCouponDetail item = getItemAt(i);
        if (view == null) {
            view = UserCouponUsedHolder.create(getContext(), viewGroup);
        }
        // The cast relies on UserCouponUsedHolder.create having put the holder in the view's tag.
        UserCouponUsedHolder c = (UserCouponUsedHolder) view.getTag();
        c.bind(item);
        return view;
    }

}
