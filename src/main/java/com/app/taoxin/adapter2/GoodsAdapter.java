/*
 * Binds the goods record given at construction to a GoodsBannerHolder row. The record lives in the
 * public goods field, not the item data, so replacing the field changes what the next createView
 * shows.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GoodsBannerHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MScGoods;

public class GoodsAdapter extends AdapterItem<MScGoods> {

    public MScGoods goods;

    public GoodsAdapter(MScGoods goods) {
        this.viewType = 8021;
        this.goods = goods;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GoodsBannerHolder.create(context, null);
        }
        // The recycled view's tag is cast to GoodsBannerHolder, so views from other holders cannot
        // be passed in.
        GoodsBannerHolder holder = (GoodsBannerHolder) view.getTag();
        holder.bindGoods(goods);
        return view;
    }
}
