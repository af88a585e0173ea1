/*
 * Forwards clicks to _lambda$initHeadView$3 of the FrgShouye given to create; its sibling head
 * listeners call the $0 and $1 handlers of the same fragment.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeHeadThirdClickListener implements View.OnClickListener {
    private final FrgShouye shouye;

    private ShouyeHeadThirdClickListener(FrgShouye shouye) {
        this.shouye = shouye;
    }

    public static View.OnClickListener create(FrgShouye shouye) {
        return new ShouyeHeadThirdClickListener(shouye);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        shouye._lambda$initHeadView$3(view);
    }
}
