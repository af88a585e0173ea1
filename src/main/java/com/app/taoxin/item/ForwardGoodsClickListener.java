/*
 * Click listener bound to one GoodsHolder6 and one MMiniGoods at creation. Each click forwards the
 * holder, that goods record and the clicked view to the static GoodsHolder6.handleGoodsClick.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MMiniGoods;

final class ForwardGoodsClickListener implements View.OnClickListener {
    private final GoodsHolder6 holder;
    private final MMiniGoods goods;

    private ForwardGoodsClickListener(GoodsHolder6 holder, MMiniGoods goods) {
        this.holder = holder;
        this.goods = goods;
    }

    public static View.OnClickListener of(GoodsHolder6 holder, MMiniGoods goods) {
        return new ForwardGoodsClickListener(holder, goods);
    }

    @Override
    public void onClick(View view) {
        GoodsHolder6.handleGoodsClick(holder, goods, view);
    }
}
