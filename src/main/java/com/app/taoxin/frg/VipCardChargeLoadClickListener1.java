/*
 * Adapts a view click to FrgVipCardCharge by passing the clicked view to its _lambda$loaddata$1
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class VipCardChargeLoadClickListener1 implements View.OnClickListener {
	private final FrgVipCardCharge owner;

	private VipCardChargeLoadClickListener1(FrgVipCardCharge owner) {
		this.owner = owner;
	}

	/**
	 * Each call builds a fresh listener; the owner reference stays fixed for its whole life.
	 */
	public static View.OnClickListener create(FrgVipCardCharge owner) {
		return new VipCardChargeLoadClickListener1(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(View view) {
		owner._lambda$loaddata$1(view);
	}
}
