package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MMiniGoods;

/**
 * Click listener bound to one MiniGoodsHolder3 and one MMiniGoods. A click calls the holder's
 * openGoods with that goods and the clicked view, so the detail opened is the record captured at
 * bind time.
 */
final class MiniGoodsClickListener implements View.OnClickListener {
    private final MiniGoodsHolder3 holder;
    private final MMiniGoods goods;

    private MiniGoodsClickListener(MiniGoodsHolder3 holder, MMiniGoods goods) {
        this.holder = holder;
        this.goods = goods;
    }

    public static View.OnClickListener of(MiniGoodsHolder3 holder, MMiniGoods goods) {
        return new MiniGoodsClickListener(holder, goods);
    }

    @Override
    public void onClick(View view) {
        holder.openGoods(goods, view);
    }
}
