/*
 * LoginCallback that passes the context and object it receives on login straight to the static
 * GoodsHolder6.handleLoggedIn, along with the holder given at creation.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class ForwardDialogCallback implements LoginCallback {
    private final GoodsHolder6 holder;

    private ForwardDialogCallback(GoodsHolder6 holder) {
        this.holder = holder;
    }

    public static LoginCallback of(GoodsHolder6 holder) {
        return new ForwardDialogCallback(holder);
    }

    @Override
    public void onLoggedIn(Context context, Object obj) {
        GoodsHolder6.handleLoggedIn(holder, context, obj);
    }
}
