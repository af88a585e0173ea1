/*
 * A LoginCallback for one FrgStoreDetail that forwards the context and data from onLoggedIn to
 * _lambda$null$2; the other result callbacks here call $10, $8, $6 or $16 instead.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailFourthResultCallback implements LoginCallback {
    private final FrgStoreDetail detail;

    private StoreDetailFourthResultCallback(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static LoginCallback create(FrgStoreDetail detail) {
        return new StoreDetailFourthResultCallback(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onLoggedIn(Context context, Object data) {
        detail._lambda$null$2(context, data);
    }
}
