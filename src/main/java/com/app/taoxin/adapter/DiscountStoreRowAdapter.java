/*
 * Lists MV2DiscountStore entries with DiscountStoreListHolder building and filling each row. The
 * entry type is the same as the other discount store adapters, but the holder differs.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.DiscountStoreListHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2DiscountStore;

import java.util.List;

public class DiscountStoreRowAdapter extends ArrayItemAdapter<MV2DiscountStore> {
    public DiscountStoreRowAdapter(Context context, List<MV2DiscountStore> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2DiscountStore item = getItemAt(position);
        if (convertView == null) {
            convertView = DiscountStoreListHolder.create(getContext(), parent);
        }
        // The cast depends on the tag set by DiscountStoreListHolder.create. Each call rebinds, so
        // reused rows never show the store they held before.
        DiscountStoreListHolder holder = (DiscountStoreListHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
