/*
 * Lists MV2DiscountStore entries with rows made by DiscountStoreDetailHolder. It takes the same
 * entry type as DiscountStoreAdapter but uses a different holder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.DiscountStoreDetailHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2DiscountStore;

import java.util.List;

public class DiscountStoreCardAdapter extends ArrayItemAdapter<MV2DiscountStore> {
    public DiscountStoreCardAdapter(Context context, List<MV2DiscountStore> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2DiscountStore item = getItemAt(position);
        if (convertView == null) {
            convertView = DiscountStoreDetailHolder.create(getContext(), parent);
        }
        // The cast assumes DiscountStoreDetailHolder.create set the tag. Binding on every call
        // makes a recycled row show the store at its current position.
        DiscountStoreDetailHolder holder = (DiscountStoreDetailHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
