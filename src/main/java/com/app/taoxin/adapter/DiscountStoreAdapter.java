/*
 * Shows MV2DiscountStore entries in a list view, one row per store, with DiscountStoreHolder
 * creating the row and filling it from the entry.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.DiscountStoreHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2DiscountStore;

import java.util.List;

public class DiscountStoreAdapter extends ArrayItemAdapter<MV2DiscountStore> {
    public DiscountStoreAdapter(Context context, List<MV2DiscountStore> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2DiscountStore item = getItemAt(position);
        if (convertView == null) {
            convertView = DiscountStoreHolder.create(getContext(), parent);
        }
        // The tag of a row from DiscountStoreHolder.create is assumed to hold the holder, and the
        // cast fails otherwise. The bind after it replaces a recycled row's old content.
        DiscountStoreHolder holder = (DiscountStoreHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
