/*
 * Adapts a view click to FrgChongzhi by passing the clicked view to that fragment's
 * _lambda$initView$4 method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ChongzhiInitClickListener4 implements View.OnClickListener {
	private final FrgChongzhi owner;

	private ChongzhiInitClickListener4(FrgChongzhi owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgChongzhi owner) {
		return new ChongzhiInitClickListener4(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$initView$4(view);
	}
}
