/*
 * Shows MUnionCouponStoreDetail entries, one row per store detail, with UnionCouponStoreHolder
 * creating each row view and filling it from the entry.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.UnionCouponStoreHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUnionCouponStoreDetail;

import java.util.List;

public class UnionCouponStoreAdapter extends ArrayItemAdapter<MUnionCouponStoreDetail> {
    public UnionCouponStoreAdapter(Context context, List<MUnionCouponStoreDetail> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MUnionCouponStoreDetail item = getItemAt(position);
        if (convertView == null) {
            convertView = UnionCouponStoreHolder.create(getContext(), parent);
        }
        // The cast expects the tag that UnionCouponStoreHolder.create attached and fails on any
        // other view. The bind after it refreshes recycled rows with the current store detail.
        UnionCouponStoreHolder holder = (UnionCouponStoreHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
