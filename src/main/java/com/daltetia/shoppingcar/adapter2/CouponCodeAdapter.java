/*
 * Lists MGoodsCode entries as one ItemCouponCodeLayout row per entry. Recycled rows are reused and
 * refilled through setValues with the entry at each position.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MGoodsCode;
import com.daltetia.shoppingcar.widget.ItemCouponCodeLayout;

import java.util.List;

public class CouponCodeAdapter extends ArrayItemAdapter<MGoodsCode> {
    public CouponCodeAdapter(Context context, List<MGoodsCode> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MGoodsCode item = getItemAt(position);

        // The recycled row is cast without a check, so the list must only hand back views that
        // this adapter created.
        if (convertView == null) convertView = new ItemCouponCodeLayout(getContext());

        ItemCouponCodeLayout l = (ItemCouponCodeLayout) convertView;
        l.setValues(item);

        return convertView;
    }
}
