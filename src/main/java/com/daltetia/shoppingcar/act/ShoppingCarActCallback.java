/*
 * Adapts LoginCallback to ShoppingCarAct, passing the context and the login result object on to
 * openConversation unchanged.
 */
package com.daltetia.shoppingcar.act;

import android.content.Context;

import com.daltetia.shoppingcar.login.LoginCallback;

final class ShoppingCarActCallback implements LoginCallback {
	private final ShoppingCarAct activity;

	private ShoppingCarActCallback(final ShoppingCarAct activity) {
		this.activity = activity;
	}

	/**
	 * Returns a new callback per call, holding only the activity reference.
	 */
	public static LoginCallback create(final ShoppingCarAct activity) {
		return new ShoppingCarActCallback(activity);
	}

	@Override
	public void onLoginResult(final Context context, final Object result) {
		activity.openConversation(context, result);
	}
}
