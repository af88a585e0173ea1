/*
 * Login callback for the favorites row: when onLoggedIn runs, it calls the owning holder's
 * launchFavorites, which opens FrgWodeshouchang from the holder's own context.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class FavoritesActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private FavoritesActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of
     * lay_myshoucang.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new FavoritesActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchFavorites(context, obj);
    }
}
