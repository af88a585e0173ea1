/*
 * Displays MMiniGoods items through GoodsHolder4 rows, making a row only when no recycled view is
 * passed, and rebinding the holder held in its tag on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsHolder4;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class MiniGoodsAdapter3 extends ArrayItemAdapter<MMiniGoods> {
    public MiniGoodsAdapter3(Context context, List<MMiniGoods> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MMiniGoods bean = getItemAt(position);
        if (convertView == null) {
            convertView = GoodsHolder4.create(getContext(), parent);
        }


        // The view must come from GoodsHolder4.create, or this cast fails.
        GoodsHolder4 h=(GoodsHolder4)convertView.getTag();
        h.bind(bean);

        return convertView;
    }

}
