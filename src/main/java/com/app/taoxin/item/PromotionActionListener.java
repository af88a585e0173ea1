/*
 * Login callback for the promotion row: when onLoggedIn runs, it calls the owning holder's
 * launchPromotion, which opens FrgTuiguang from the holder's own context.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class PromotionActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private PromotionActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of tuiguangsy.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new PromotionActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchPromotion(context, obj);
    }
}
