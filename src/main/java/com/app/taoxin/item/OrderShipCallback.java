/*
 * LoginCallback that, when onLoggedIn is called, passes its context and data unchanged to the
 * owning UserCenterHolder's launchPriceDetail.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class OrderShipCallback implements LoginCallback {

    private final UserCenterHolder owner;

    private OrderShipCallback(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new OrderShipCallback(owner);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        owner.launchPriceDetail(context, data);
    }
}
