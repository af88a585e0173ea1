/*
 * Connects a clickable view to GoodsCommentAct, forwarding each click together with its source
 * view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * Calls onBackClicked; onSubmitClicked has its own listener,
 * GoodsCommentSecondClickListener.
 */
final class GoodsCommentClickListener implements View.OnClickListener {
	private final GoodsCommentAct activity;

	private GoodsCommentClickListener(final GoodsCommentAct activity) {
		this.activity = activity;
	}

	/**
	 * Returns a new instance per call, typed as the plain View.OnClickListener interface.
	 */
	public static View.OnClickListener create(final GoodsCommentAct activity) {
		return new GoodsCommentClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onBackClicked(v);
	}
}
