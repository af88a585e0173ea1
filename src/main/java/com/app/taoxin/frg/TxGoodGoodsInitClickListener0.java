/*
 * Adapts a view click to FrgTxGoodGoods by passing the clicked view to its _lambda$initView$0
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TxGoodGoodsInitClickListener0 implements View.OnClickListener {
	private final FrgTxGoodGoods owner;

	private TxGoodGoodsInitClickListener0(FrgTxGoodGoods owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its whole life.
	 */
	public static View.OnClickListener create(FrgTxGoodGoods owner) {
		return new TxGoodGoodsInitClickListener0(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$initView$0(view);
	}
}
