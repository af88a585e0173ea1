/*
 * Lists MV2PinGoods entries, the same type PinGoodsAdapter takes, but builds and fills rows with
 * PinGoodsCardItem.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PinGoodsCardItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2PinGoods;

import java.util.List;

public class PinGoodsCardAdapter extends ArrayItemAdapter<MV2PinGoods> {
    public PinGoodsCardAdapter(Context context, List<MV2PinGoods> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2PinGoods item = getItemAt(position);
        if (convertView == null) {
            convertView = PinGoodsCardItem.create(getContext(), parent);
        }

        // The tag is assumed to be the PinGoodsCardItem that create attached. Binding here on
        // every call refreshes recycled views with the current entry.
        final PinGoodsCardItem holder = (PinGoodsCardItem) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
