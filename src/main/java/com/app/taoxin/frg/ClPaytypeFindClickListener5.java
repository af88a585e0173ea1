/*
 * Adapts a view click to FrgClPaytype by passing the clicked view to its _lambda$findVMethod$5
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ClPaytypeFindClickListener5 implements View.OnClickListener {
	private final FrgClPaytype owner;

	private ClPaytypeFindClickListener5(FrgClPaytype owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgClPaytype owner) {
		return new ClPaytypeFindClickListener5(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$findVMethod$5(view);
	}
}
