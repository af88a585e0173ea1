/*
 * A stateless click listener kept as one shared instance, which every caller of getInstance
 * receives; each click is passed to the static FraLogin._lambda$init$2 with the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginInitClickListener implements View.OnClickListener {
    private static final LoginInitClickListener INSTANCE = new LoginInitClickListener();

    private LoginInitClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        FraLogin._lambda$init$2(view);
    }
}
