/*
 * Adapts a view click to FrgClPaytype by passing the clicked view to its _lambda$findVMethod$6
 * method.
 */
package com.app.taoxin.frg;

import android.view.View;

final class ClPaytypeFindClickListener6 implements View.OnClickListener {
	private final FrgClPaytype owner;

	private ClPaytypeFindClickListener6(FrgClPaytype owner) {
		this.owner = owner;
	}

	/**
	 * Each call returns a new listener bound to the given owner.
	 */
	public static View.OnClickListener create(FrgClPaytype owner) {
		return new ClPaytypeFindClickListener6(owner);
	}

	@Override
	public void onClick(View view) {
		owner._lambda$findVMethod$6(view);
	}
}
