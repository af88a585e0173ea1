/*
 * Binds the goods record given at construction to a GoodsViewHolder card. createView reads the
 * public goods field rather than the item data, so reassigning it changes the next bind.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GoodsViewHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MScGoods;

public class GoodsCardAdapter extends AdapterItem<MScGoods> {

    public MScGoods goods;

    public GoodsCardAdapter(MScGoods goods) {
        this.viewType = 8227;
        this.goods = goods;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GoodsViewHolder.createView(context, null);
        }
        // A recycled view must have been built by GoodsViewHolder.createView, or this tag cast
        // throws.
        GoodsViewHolder holder = (GoodsViewHolder) view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
