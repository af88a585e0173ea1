/*
 * Adapts a view click to FrgToStorePayAct by passing the clicked view to its _lambda$initView$0
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StorePayActInitClickListener implements View.OnClickListener {
	private final FrgToStorePayAct owner;

	private StorePayActInitClickListener(FrgToStorePayAct owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its whole life.
	 */
	public static View.OnClickListener create(FrgToStorePayAct owner) {
		return new StorePayActInitClickListener(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$initView$0(view);
	}
}
