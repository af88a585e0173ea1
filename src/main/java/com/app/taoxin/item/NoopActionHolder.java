/*
 * Single shared login callback that does nothing after login; navigate uses it for type 3 so only
 * the login step runs.
 */
package com.app.taoxin.item;

import android.content.Context;

final class NoopActionHolder implements com.app.taoxin.login.LoginCallback{
	public static com.app.taoxin.login.LoginCallback getInstance() {
		return INSTANCE;
	}

	private static final NoopActionHolder INSTANCE = new NoopActionHolder();

	@Override
	public void onLoggedIn(Context context, Object token) {
		NavItemHolder.doNothing(context, token);
	}

	private NoopActionHolder() {
	}
}
