/*
 * A LoginCallback bound to one FrgStoreDetail; onLoggedIn forwards its context and data, in that
 * order, to _lambda$null$8 and returns nothing to the caller.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailSecondResultCallback implements LoginCallback {
    private final FrgStoreDetail detail;

    private StoreDetailSecondResultCallback(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static LoginCallback create(FrgStoreDetail detail) {
        return new StoreDetailSecondResultCallback(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onLoggedIn(Context context, Object data) {
        detail._lambda$null$8(context, data);
    }
}
