/*
 * Adapts a view click to FrgStoreJianjie by passing the clicked view to its _lambda$StoreDetail$1
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailClickListener2 implements View.OnClickListener {
	private final FrgStoreJianjie owner;

	private StoreDetailClickListener2(FrgStoreJianjie owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its whole life.
	 */
	public static View.OnClickListener create(FrgStoreJianjie owner) {
		return new StoreDetailClickListener2(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$StoreDetail$1(view);
	}
}
