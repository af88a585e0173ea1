/*
 * A LoginCallback that calls FrgJiFenRiZhi$1.openJifenShop with two contexts, the one captured at
 * creation and the one onLoggedIn receives, plus the login data.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class JifenLogActionListener
        implements LoginCallback {
    private final Context context;

    private JifenLogActionListener(Context c) {
        context = c;
    }

    public static LoginCallback create(Context c) {
        return new JifenLogActionListener(c);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        // this.context is the captured field, while the bare context is the callback parameter,
        // which shadows the field.
        FrgJiFenRiZhi$1.openJifenShop(this.context, context, data);
    }
}
