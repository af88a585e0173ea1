/*
 * Forwards each click to the given PayTypeAct's _lambda$findVMethod$5 method, passing the clicked
 * view along.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class PayTypeClick5Listener implements android.view.View.OnClickListener {
    private final PayTypeAct target;

    private PayTypeClick5Listener(PayTypeAct target) {
        this.target = target;
    }

    /**
     * The constructor is private, so wrap is the only way to obtain this listener.
     */
    public static android.view.View.OnClickListener wrap(PayTypeAct act) {
        return new PayTypeClick5Listener(act);
    }

    @Override
    public void onClick(View view) {
        target._lambda$findVMethod$5(view);
    }
}
