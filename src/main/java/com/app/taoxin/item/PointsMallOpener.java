/*
 * A stateless single instance of LoginCallback that forwards onLoggedIn to
 * ItemClickRouter.openPointsMall, passing the context and extra through unchanged.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class PointsMallOpener implements LoginCallback {
    private static final PointsMallOpener INSTANCE = new PointsMallOpener();

    private PointsMallOpener() {
    }

    public static LoginCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLoggedIn(Context context, Object extra) {
        ItemClickRouter.openPointsMall(context, extra);
    }
}
