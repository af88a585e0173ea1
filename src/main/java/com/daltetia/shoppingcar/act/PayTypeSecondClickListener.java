/*
 * Forwards clicks to PayTypeAct.onSecondClick, handing over the clicked view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class PayTypeSecondClickListener implements View.OnClickListener {
	private final PayTypeAct activity;

	private PayTypeSecondClickListener(final PayTypeAct activity) {
		this.activity = activity;
	}

	/**
	 * Each call builds a distinct listener, and no instance is reused.
	 */
	public static View.OnClickListener create(final PayTypeAct activity) {
		return new PayTypeSecondClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onSecondClick(v);
	}
}
