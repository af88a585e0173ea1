/*
 * Implements LoginCallback for one FrgShouye; when onLoggedIn fires, the context and the data
 * object are passed straight to the fragment's _lambda$null$2 without being inspected.
 */
package com.app.taoxin.frg;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeResultCallback implements LoginCallback {
    private final FrgShouye shouye;

    private ShouyeResultCallback(FrgShouye shouye) {
        this.shouye = shouye;
    }

    public static LoginCallback create(FrgShouye shouye) {
        return new ShouyeResultCallback(shouye);
    }

    @Override
    @LambdaForm$Hidden
    public void onLoggedIn(Context context, Object data) {
        shouye._lambda$null$2(context, data);
    }
}
