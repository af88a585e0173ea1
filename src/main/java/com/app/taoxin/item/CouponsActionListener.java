/*
 * Login callback for the coupons row: when onLoggedIn runs, it calls the owning holder's
 * launchCoupons, which opens FrgWodeYouhuiquan from the holder's own context.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class CouponsActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private CouponsActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of
     * lay_youhuiquan.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new CouponsActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchCoupons(context, obj);
    }
}
