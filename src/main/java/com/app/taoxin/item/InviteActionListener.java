/*
 * Login callback for the invite row: when onLoggedIn runs, it calls the owning holder's
 * launchInvite, which opens FrgYaoqinglefantian from the holder's own context.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class InviteActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private InviteActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of
     * lay_yaoqinglefantian.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new InviteActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchInvite(context, obj);
    }
}
