/*
 * A shared, stateless click listener: getInstance hands out the one instance, and each click goes
 * to the static FraLogin._lambda$init$3 with the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginInitSecondClickListener implements View.OnClickListener {
    private static final LoginInitSecondClickListener INSTANCE = new LoginInitSecondClickListener();

    private LoginInitSecondClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        FraLogin._lambda$init$3(view);
    }
}
