/*
 * Forwards clicks on an attached view to PayTypeAct.onPayTypeClick with the clicked view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class PayTypeClickListener implements View.OnClickListener {
	private final PayTypeAct activity;

	private PayTypeClickListener(final PayTypeAct activity) {
		this.activity = activity;
	}

	/**
	 * New listener per call, bound to the given activity.
	 */
	public static View.OnClickListener create(final PayTypeAct activity) {
		return new PayTypeClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onPayTypeClick(v);
	}
}
