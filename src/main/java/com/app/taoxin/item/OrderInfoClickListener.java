/*
 * Click listener that hands every tap, with the tapped view, to the owning UserCenterHolder's
 * openWalletAfterLogin.
 */
package com.app.taoxin.item;

import android.view.View;

final class OrderInfoClickListener implements View.OnClickListener {

    private final UserCenterHolder owner;

    private OrderInfoClickListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(UserCenterHolder owner) {
        return new OrderInfoClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.openWalletAfterLogin(v);
    }
}
