/*
 * A LoginCallback that forwards context and data to onSecondLoggedIn, while the first-action
 * listener sends them to onFirstLoggedIn on the same fragment type.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class GoodsDetailSecondActionListener
        implements LoginCallback {
    private final FrgGoodsDetail detail;

    private GoodsDetailSecondActionListener(FrgGoodsDetail frgGoodsDetail) {
        detail = frgGoodsDetail;
    }

    public static LoginCallback create(FrgGoodsDetail detail) {
        return new GoodsDetailSecondActionListener(detail);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        detail.onSecondLoggedIn(context, data);
    }
}
