/*
 * A click listener holding one FrgShouye; each click passes the view to that fragment's
 * _lambda$initHeadView$1, and nothing else is stored or checked.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeHeadSecondClickListener implements View.OnClickListener {
    private final FrgShouye shouye;

    private ShouyeHeadSecondClickListener(FrgShouye shouye) {
        this.shouye = shouye;
    }

    public static View.OnClickListener create(FrgShouye shouye) {
        return new ShouyeHeadSecondClickListener(shouye);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        shouye._lambda$initHeadView$1(view);
    }
}
