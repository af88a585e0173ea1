/*
 * Passes each click on its view to PayTypeAct.onRetryClick along with the clicked view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class PayTypeRetryClickListener implements View.OnClickListener {
	private final PayTypeAct activity;

	private PayTypeRetryClickListener(final PayTypeAct activity) {
		this.activity = activity;
	}

	/**
	 * Returns a new listener bound to the activity; the constructor is private.
	 */
	public static View.OnClickListener create(final PayTypeAct activity) {
		return new PayTypeRetryClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onRetryClick(v);
	}
}
