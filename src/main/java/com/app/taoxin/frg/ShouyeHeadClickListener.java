/*
 * Wraps one FrgShouye as a click listener whose clicks reach its _lambda$initHeadView$0; a new
 * listener is made on each create call.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeHeadClickListener implements View.OnClickListener {
    private final FrgShouye shouye;

    private ShouyeHeadClickListener(FrgShouye shouye) {
        this.shouye = shouye;
    }

    public static View.OnClickListener create(FrgShouye shouye) {
        return new ShouyeHeadClickListener(shouye);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        shouye._lambda$initHeadView$0(view);
    }
}
