/*
 * Adapts a view click to FrgVipcard by passing the clicked view to its _lambda$findVMethod$2
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class VipcardFindClickListener2 implements View.OnClickListener {
	private final FrgVipcard owner;

	private VipcardFindClickListener2(FrgVipcard owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgVipcard owner) {
		return new VipcardFindClickListener2(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$findVMethod$2(view);
	}
}
