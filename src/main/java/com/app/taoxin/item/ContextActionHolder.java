/*
 * Login callback that keeps the Context it was made with and, once called, opens the red-packet
 * page through NavItemHolder.openHongbao.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class ContextActionHolder implements LoginCallback {
	private final Context context;

	public static LoginCallback of(Context context) {
		return new ContextActionHolder(context);
	}

	private ContextActionHolder(Context context) {
		this.context = context;
	}

	@Override
	public void onLoggedIn(Context targetContext, Object token) {
		NavItemHolder.openHongbao(context, targetContext, token);
	}
}
