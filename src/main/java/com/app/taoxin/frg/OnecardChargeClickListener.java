/*
 * A click listener bound to one FrgOnecardCharge at creation; the field is final, so the target
 * fragment cannot change, and each click goes to its _lambda$loaddata$1.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class OnecardChargeClickListener implements View.OnClickListener {
    private final FrgOnecardCharge charge;

    private OnecardChargeClickListener(FrgOnecardCharge charge) {
        this.charge = charge;
    }

    public static View.OnClickListener create(FrgOnecardCharge charge) {
        return new OnecardChargeClickListener(charge);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        charge._lambda$loaddata$1(view);
    }
}
