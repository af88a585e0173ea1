/*
 * Shows MUserUnionCouponDetail entries in UserCouponHolder rows, creating a row only when no
 * recycled view is given and rebinding the current coupon on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.UserCouponHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserUnionCouponDetail;

import java.util.List;

public class UserCouponAdapter extends ArrayItemAdapter<MUserUnionCouponDetail> {
    public UserCouponAdapter(Context context, List<MUserUnionCouponDetail> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MUserUnionCouponDetail item = getItemAt(i);
        if (view == null) {
            view = UserCouponHolder.create(getContext(), viewGroup);
        }
        // The tag must be the UserCouponHolder stored by create, or this cast fails.
        UserCouponHolder c = (UserCouponHolder) view.getTag();
        c.bind(item);
        return view;
    }

}
