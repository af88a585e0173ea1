/*
 * LoginCallback that keeps the MUser given at creation and, when onLoggedIn is called, hands it
 * with the context and data to the owner's launchPointsLog.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;
import com.daltetia.common.proto.MUser;

final class OrderUserCallback implements LoginCallback {

    private final UserCenterHolder owner;
    /**
     * The reference is fixed when the callback is built.
     */
    private final MUser user;

    private OrderUserCallback(UserCenterHolder owner, MUser user) {
        this.owner = owner;
        this.user = user;
    }

    public static LoginCallback create(UserCenterHolder owner, MUser user) {
        return new OrderUserCallback(owner, user);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        owner.launchPointsLog(user, context, data);
    }
}
