/*
 * Turns a click on an attached view into a call to PayTypeAct.onThirdClick with that view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class PayTypeThirdClickListener implements View.OnClickListener {
	private final PayTypeAct activity;

	private PayTypeThirdClickListener(final PayTypeAct activity) {
		this.activity = activity;
	}

	/**
	 * A fresh listener per call, holding only the activity reference.
	 */
	public static View.OnClickListener create(final PayTypeAct activity) {
		return new PayTypeThirdClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onThirdClick(v);
	}
}
