/*
 * Shows MMiniGoods entries in MiniGoodsHolder rows, creating a row only when no recycled view is
 * given and rebinding the current goods on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MiniGoodsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class MiniGoodsAdapter extends ArrayItemAdapter<MMiniGoods> {
    public MiniGoodsAdapter(Context context, List<MMiniGoods> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MMiniGoods item = getItemAt(i);
        if (view == null) {
            view = MiniGoodsHolder.create(getContext(), viewGroup);
        }
        // The cast relies on MiniGoodsHolder.create having put the holder in the view's tag.
        MiniGoodsHolder b = (MiniGoodsHolder) view.getTag();
        b.bind(item);
        return view;
    }
}
