/*
 * Adapts item taps in an AdapterView to one FrgOnecardCharge, with a new listener built on each
 * create call.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

final class OnecardChargeItemClickListener implements AdapterView.OnItemClickListener {
    private final FrgOnecardCharge charge;

    private OnecardChargeItemClickListener(FrgOnecardCharge charge) {
        this.charge = charge;
    }

    public static AdapterView.OnItemClickListener create(FrgOnecardCharge charge) {
        return new OnecardChargeItemClickListener(charge);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // All four arguments are passed on unchanged and in the framework's order; the listener
        // does no filtering of its own.
        charge._lambda$loaddata$0(parent, view, position, id);
    }
}
