/*
 * Adapts a view click to FrgToStorePay by passing the clicked view to its _lambda$loaddata$1
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StorePayLoadClickListener1 implements View.OnClickListener {
	private final FrgToStorePay owner;

	private StorePayLoadClickListener1(FrgToStorePay owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgToStorePay owner) {
		return new StorePayLoadClickListener1(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$loaddata$1(view);
	}
}
