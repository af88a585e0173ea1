/*
 * Login callback for the order-list row: when onLoggedIn runs, it calls the owning holder's
 * launchOrders, which starts OrderListAct with no type extra.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class OrderListActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private OrderListActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of
     * rl_orderlist.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new OrderListActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchOrders(context, obj);
    }
}
