package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * Every click on an attached view closes ConfirmOrderAct (the title bar's back lambda), whichever
 * view was clicked.
 */
final class ConfirmOrderClickListener implements View.OnClickListener {
	private final ConfirmOrderAct activity;

	private ConfirmOrderClickListener(final ConfirmOrderAct activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final ConfirmOrderAct activity) {
		return new ConfirmOrderClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
