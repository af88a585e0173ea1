/*
 * Shows MV2CateStores entries one row per entry, with CateStoresHolder creating each row view and
 * filling it from the entry at that position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateStoresHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2CateStores;

import java.util.List;

public class CateStoresAdapter extends ArrayItemAdapter<MV2CateStores> {
    public CateStoresAdapter(Context context, List<MV2CateStores> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2CateStores item = getItemAt(position);
        // A row is built only when the list offers no recycled view. The cast below assumes create
        // stored the holder as the tag, and bind overwrites what a recycled row showed.
        if (convertView == null) {
            convertView = CateStoresHolder.create(getContext(), parent);
        }
        CateStoresHolder holder = (CateStoresHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
