/*
 * Lists nearby PoiItem places in LocationAddressHolder rows, with the holder kept in each view's
 * tag and only the row at position 0 marked as checked.
 */
package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.shoppingcar.viewholder.LocationAddressHolder;

import java.util.List;

/**
 * Places near the picked point on the address picker; the first (nearest) is marked current.
 */
public class PoiSelectAdapter extends ArrayItemAdapter<PoiItem> {

    public PoiSelectAdapter(Context context, List<PoiItem> list) {
        super(context, list);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LocationAddressHolder.inflate(getContext(), parent);
        }
        LocationAddressHolder holder = (LocationAddressHolder) convertView.getTag();
        // The checked state is set on every bind, not only on creation, so a recycled view that
        // once showed row 0 loses its mark when it is reused for another row.
        holder.setChecked(position == 0);
        holder.bind(getItemAt(position));
        return convertView;
    }
}
