/*
 * Adapts a view click to FrgChongzhi by passing the clicked view to that fragment's
 * _lambda$initView$0 method.
 */
package com.app.taoxin.frg;

import android.view.View;

final class ChongzhiInitClickListener0 implements View.OnClickListener {
	private final FrgChongzhi owner;

	private ChongzhiInitClickListener0(FrgChongzhi owner) {
		this.owner = owner;
	}

	/**
	 * Each call returns a new listener bound to the given owner.
	 */
	public static View.OnClickListener create(FrgChongzhi owner) {
		return new ChongzhiInitClickListener0(owner);
	}

	@Override
	public void onClick(View view) {
		owner._lambda$initView$0(view);
	}
}
