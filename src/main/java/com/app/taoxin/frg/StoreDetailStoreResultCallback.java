/*
 * A LoginCallback that carries an MStore alongside its FrgStoreDetail, so the store given to
 * create is still at hand when onLoggedIn fires.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;
import com.daltetia.fx.proto.MStore;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailStoreResultCallback implements LoginCallback {
    private final FrgStoreDetail detail;
    private final MStore store;

    private StoreDetailStoreResultCallback(FrgStoreDetail detail, MStore store) {
        this.detail = detail;
        this.store = store;
    }

    public static LoginCallback create(FrgStoreDetail detail, MStore store) {
        return new StoreDetailStoreResultCallback(detail, store);
    }

    @Override
    @LambdaForm$Hidden
    public void onLoggedIn(Context context, Object data) {
        // The store comes first, then the context and data from onLoggedIn, which matches the
        // parameters of _lambda$null$16.
        detail._lambda$null$16(store, context, data);
    }
}
