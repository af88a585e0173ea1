/*
 * LoginCallback adapter: each onLoggedIn call passes its context and data unchanged to
 * openIMConversation on the Headlayout captured when create was called.
 */
package com.app.taoxin.view;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class HeadlayoutEventHandler implements LoginCallback {
	private final Headlayout headlayout;

	private HeadlayoutEventHandler(Headlayout headlayout) {
		this.headlayout = headlayout;
	}

	public static LoginCallback create(Headlayout headlayout) {
		return new HeadlayoutEventHandler(headlayout);
	}

	@Override
	public void onLoggedIn(Context context, Object data) {
		headlayout.openIMConversation(context, data);
	}
}
