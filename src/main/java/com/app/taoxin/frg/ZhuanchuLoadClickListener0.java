/*
 * Adapts a view click to FrgZhuanchu by passing the clicked view to its _lambda$loaddata$0 method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ZhuanchuLoadClickListener0 implements View.OnClickListener {
	private final FrgZhuanchu owner;

	private ZhuanchuLoadClickListener0(FrgZhuanchu owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its life.
	 */
	public static View.OnClickListener create(FrgZhuanchu owner) {
		return new ZhuanchuLoadClickListener0(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$loaddata$0(view);
	}
}
