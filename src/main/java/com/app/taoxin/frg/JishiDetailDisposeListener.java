/*
 * A LoginCallback that forwards the context and data from onLoggedIn, unchanged, to
 * FrgJishiDetail.onDisposeLoggedIn on the fragment captured at creation.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class JishiDetailDisposeListener
        implements LoginCallback {
    private final FrgJishiDetail detail;

    private JishiDetailDisposeListener(FrgJishiDetail frgJishiDetail) {
        detail = frgJishiDetail;
    }

    public static LoginCallback create(FrgJishiDetail detail) {
        return new JishiDetailDisposeListener(detail);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        detail.onDisposeLoggedIn(context, data);
    }
}
