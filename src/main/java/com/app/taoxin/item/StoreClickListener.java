/*
 * Holds a GoodsStoreHolder and the MScGoods given at creation, and on a click calls the holder's
 * openStore with that goods and the clicked view, so later binds do not change what it opens.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.common.proto.MScGoods;

final class StoreClickListener implements View.OnClickListener{
	private final GoodsStoreHolder handler;
	private final MScGoods goods;
	private StoreClickListener(GoodsStoreHolder handler, MScGoods goods) {
		this.handler = handler;
		this.goods = goods;
	}

	public static View.OnClickListener create(GoodsStoreHolder storeHolder, MScGoods goods) {
		return new StoreClickListener(storeHolder, goods);
	}

	@Override
	public void onClick(View v) {
		handler.openStore(goods, v);
	}
}
