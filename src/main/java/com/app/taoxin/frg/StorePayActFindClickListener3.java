/*
 * Adapts a view click to FrgToStorePayAct by passing the clicked view to its _lambda$findVMethod$3
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StorePayActFindClickListener3 implements View.OnClickListener {
	private final FrgToStorePayAct owner;

	private StorePayActFindClickListener3(FrgToStorePayAct owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its whole life.
	 */
	public static View.OnClickListener create(FrgToStorePayAct owner) {
		return new StorePayActFindClickListener3(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$findVMethod$3(view);
	}
}
