/*
 * A LoginCallback that hands the context and data from onLoggedIn straight to the fragment's
 * onFirstLoggedIn, unchanged and in the same order.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class GoodsDetailFirstActionListener
        implements LoginCallback {
    private final FrgGoodsDetail detail;

    private GoodsDetailFirstActionListener(FrgGoodsDetail frgGoodsDetail) {
        detail = frgGoodsDetail;
    }

    public static LoginCallback create(FrgGoodsDetail detail) {
        return new GoodsDetailFirstActionListener(detail);
    }

    @Override
    public void onLoggedIn(Context context, Object data) {
        detail.onFirstLoggedIn(context, data);
    }
}
