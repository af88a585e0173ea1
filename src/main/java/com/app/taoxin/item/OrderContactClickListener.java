/*
 * Click listener that hands every tap, with the tapped view, to the owning UserCenterHolder's
 * launchMerchantEntry.
 */
package com.app.taoxin.item;

import android.view.View;

final class OrderContactClickListener implements View.OnClickListener {

    private final UserCenterHolder owner;

    private OrderContactClickListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(UserCenterHolder owner) {
        return new OrderContactClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.launchMerchantEntry(v);
    }
}
