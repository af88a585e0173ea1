/*
 * Adapts the framework click interface to a method on GoodsCommentAct and keeps no state beyond
 * the activity.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * Calls onSubmitClicked on GoodsCommentAct; onBackClicked goes through
 * GoodsCommentClickListener instead.
 */
final class GoodsCommentSecondClickListener implements View.OnClickListener {
	private final GoodsCommentAct activity;

	private GoodsCommentSecondClickListener(final GoodsCommentAct activity) {
		this.activity = activity;
	}

	/**
	 * Factory returning a fresh listener; callers see only View.OnClickListener.
	 */
	public static View.OnClickListener create(final GoodsCommentAct activity) {
		return new GoodsCommentSecondClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onSubmitClicked(v);
	}
}
