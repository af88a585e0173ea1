/*
 * LoginCallback that, when onLoggedIn is called, passes its context and data unchanged to the
 * owning UserCenterHolder's launchAddress.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class OrderConfirmCallback implements LoginCallback {

    private final UserCenterHolder owner;

    private OrderConfirmCallback(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Only way to build one, since the constructor is private.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new OrderConfirmCallback(owner);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        owner.launchAddress(context, data);
    }
}
