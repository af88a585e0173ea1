/*
 * Handles a tap on the second product of a pair by handing it back to its holder, which opens that
 * product's detail screen. Instances are built only through create.
 */
package com.app.taoxin.item;

import android.view.View;

import com.app.taoxin.view.MiniGoodsPair;

final class GoodsSecondClickListener implements View.OnClickListener {
	private final MiniGoodsPair goods;
	private final GoodsHolder2 holder;

	private GoodsSecondClickListener(GoodsHolder2 holder, MiniGoodsPair goods) {
		this.holder = holder;
		this.goods = goods;
	}

	public static View.OnClickListener create(GoodsHolder2 holder, MiniGoodsPair goods) {
		return new GoodsSecondClickListener(holder, goods);
	}

    @Override
    public void onClick(View view) {
        holder.openSecondDetail(goods, view);
    }
}
