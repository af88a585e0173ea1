/*
 * Click listener that hands each click, with the clicked view, to onLeftIconClick of the
 * Headlayout captured when create was called.
 */
package com.app.taoxin.view;

import android.view.View;

final class HeadlayoutClickListener implements View.OnClickListener {
	private final Headlayout headlayout;

	private HeadlayoutClickListener(Headlayout headlayout) {
		this.headlayout = headlayout;
	}

	public static View.OnClickListener create(Headlayout headlayout) {
		return new HeadlayoutClickListener(headlayout);
	}

	@Override
	public void onClick(View v) {
		headlayout.onLeftIconClick(v);
	}
}
