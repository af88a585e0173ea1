/*
 * Click listener on the holder's first quick-entry layout. Each tap calls
 * UserCenterHolder.openPartnerAfterLogin, which hands an OrderRefundCallback to
 * LoginHelper.requireLogin.
 */
package com.app.taoxin.item;

import android.view.View;

final class ShopEntryClickListener implements View.OnClickListener {
    private final UserCenterHolder owner;

    private ShopEntryClickListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(UserCenterHolder owner) {
        return new ShopEntryClickListener(owner);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.openPartnerAfterLogin(view);
    }
}
