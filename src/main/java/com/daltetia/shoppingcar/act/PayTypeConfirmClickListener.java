/*
 * Sends every click on its view to PayTypeAct.onConfirmClick, passing the clicked view unchanged.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class PayTypeConfirmClickListener implements View.OnClickListener {
	private final PayTypeAct activity;

	private PayTypeConfirmClickListener(final PayTypeAct activity) {
		this.activity = activity;
	}

	/**
	 * Each call creates a separate listener holding the given activity.
	 */
	public static View.OnClickListener create(final PayTypeAct activity) {
		return new PayTypeConfirmClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onConfirmClick(v);
	}
}
