/*
 * Login callback that, when onLoggedIn runs, calls the owning holder's launchPointsMall, which
 * opens FrgFxJifenshangcheng from the holder's own context.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class PointsMallActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private PointsMallActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of
     * lay_shangcheng.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new PointsMallActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchPointsMall(context, obj);
    }
}
