/*
 * A LoginCallback bound to one FrgLcDarenxiu; when onLoggedIn runs, it passes the context and data
 * straight to that fragment's onDarenxiuLoggedIn in the same order.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class LcDarenxiuActionListener
        implements LoginCallback {
    private final FrgLcDarenxiu darenxiu;

    private LcDarenxiuActionListener(FrgLcDarenxiu frgLcDarenxiu) {
        darenxiu = frgLcDarenxiu;
    }

    public static LoginCallback create(FrgLcDarenxiu darenxiu) {
        return new LcDarenxiuActionListener(darenxiu);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        darenxiu.onDarenxiuLoggedIn(context, data);
    }
}
