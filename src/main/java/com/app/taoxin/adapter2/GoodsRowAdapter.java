/*
 * Binds the goods record given at construction to a GoodsStoreHolder row. The public goods field,
 * not the item data, is what each createView shows.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GoodsStoreHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MScGoods;

public class GoodsRowAdapter extends AdapterItem<MScGoods> {

    public MScGoods goods;

    public GoodsRowAdapter(MScGoods goods) {
        this.viewType = 8073;
        this.goods = goods;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GoodsStoreHolder.create(context, null);
        }
        // The tag cast requires a recycled view made by GoodsStoreHolder.create.
        GoodsStoreHolder holder = (GoodsStoreHolder) view.getTag();
        holder.bind(goods);
        return view;
    }
}
