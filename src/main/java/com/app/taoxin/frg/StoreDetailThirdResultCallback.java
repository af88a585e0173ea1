/*
 * Forwards the context and data object from onLoggedIn to _lambda$null$6 of the FrgStoreDetail
 * given to create; neither value is checked here, so a null reaches the handler as it is.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailThirdResultCallback implements LoginCallback {
    private final FrgStoreDetail detail;

    private StoreDetailThirdResultCallback(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static LoginCallback create(FrgStoreDetail detail) {
        return new StoreDetailThirdResultCallback(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onLoggedIn(Context context, Object data) {
        detail._lambda$null$6(context, data);
    }
}
