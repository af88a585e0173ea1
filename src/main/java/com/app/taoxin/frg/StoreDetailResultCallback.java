/*
 * When login completes, onLoggedIn passes the context and the untyped data object to
 * _lambda$null$10 of the FrgStoreDetail captured when create was called.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailResultCallback implements LoginCallback {
    private final FrgStoreDetail detail;

    private StoreDetailResultCallback(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static LoginCallback create(FrgStoreDetail detail) {
        return new StoreDetailResultCallback(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onLoggedIn(Context context, Object data) {
        detail._lambda$null$10(context, data);
    }
}
