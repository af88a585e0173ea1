/*
 * Adapts a view click to FrgTopNews by passing the clicked view to its _lambda$findVMethod$1
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TopNewsFindClickListener1 implements View.OnClickListener {
	private final FrgTopNews owner;

	private TopNewsFindClickListener1(FrgTopNews owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgTopNews owner) {
		return new TopNewsFindClickListener1(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$findVMethod$1(view);
	}
}
