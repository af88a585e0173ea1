package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * A click on an attached view finishes PayResultAct, as its header's left (back) button does.
 */
final class PayResultClickListener implements View.OnClickListener {
	private final PayResultAct activity;

	private PayResultClickListener(final PayResultAct activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final PayResultAct activity) {
		return new PayResultClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
