/*
 * Shows MV2PinGoods entries in a list view, with PinGoodsHolder creating each row and binding it
 * to the goods entry at that position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PinGoodsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2PinGoods;

import java.util.List;

public class PinGoodsAdapter extends ArrayItemAdapter<MV2PinGoods> {
    public PinGoodsAdapter(Context context, List<MV2PinGoods> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2PinGoods item = getItemAt(position);
        if (convertView == null) {
            convertView = PinGoodsHolder.create(getContext(), parent);
        }
        // The cast assumes PinGoodsHolder.create set the tag. Each call rebinds, so a reused row
        // never shows stale goods.
        PinGoodsHolder holder = (PinGoodsHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
