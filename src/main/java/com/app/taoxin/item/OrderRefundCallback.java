/*
 * LoginCallback that, when onLoggedIn is called, passes its context and data unchanged to the
 * owning UserCenterHolder's launchCardBag.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class OrderRefundCallback implements LoginCallback {

    private final UserCenterHolder owner;

    private OrderRefundCallback(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new OrderRefundCallback(owner);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        owner.launchCardBag(context, data);
    }
}
