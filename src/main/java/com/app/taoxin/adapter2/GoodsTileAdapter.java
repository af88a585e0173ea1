/*
 * Hands the goods record given at construction to a GoodsSpecHolder tile through setGoods on every
 * bind. The public field is read, not the item data.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GoodsSpecHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MScGoods;

public class GoodsTileAdapter extends AdapterItem<MScGoods> {

    public MScGoods goods;

    public GoodsTileAdapter(MScGoods goods) {
        this.viewType = 8146;
        this.goods = goods;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GoodsSpecHolder.createView(context, null);
        }
        // A recycled view must come from GoodsSpecHolder.createView, since its tag is cast to that
        // holder.
        GoodsSpecHolder holder = (GoodsSpecHolder) view.getTag();
        holder.setGoods(goods);
        return view;
    }
}
