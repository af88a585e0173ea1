package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * Every click on an attached view reaches ConfirmOrderAct.onConfirmClick, whichever view was
 * clicked.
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
		activity.onConfirmClick(v);
	}
}
