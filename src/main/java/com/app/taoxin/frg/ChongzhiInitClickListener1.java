/*
 * Adapts a view click to FrgChongzhi by passing the clicked view to that fragment's
 * _lambda$initView$1 method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ChongzhiInitClickListener1 implements View.OnClickListener {
	private final FrgChongzhi owner;

	private ChongzhiInitClickListener1(FrgChongzhi owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgChongzhi owner) {
		return new ChongzhiInitClickListener1(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$initView$1(view);
	}
}
