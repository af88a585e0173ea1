/*
 * Click listener that hands every click, with the clicked view, to Headlayout.exitActivity for the
 * activity captured when create was called.
 */
package com.app.taoxin.view;

import android.app.Activity;
import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
	private final Activity activity;

	private ActivityClickListener(Activity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(Activity activity) {
		return new ActivityClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		Headlayout.exitActivity(activity, v);
	}
}
