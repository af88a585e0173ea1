/*
 * Wraps one FrgOneCardDetail as a click listener, which can only be made through create because
 * the constructor is private; each click passes the view to its _lambda$create$0.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class OneCardDetailClickListener implements View.OnClickListener {
    private final FrgOneCardDetail detail;

    private OneCardDetailClickListener(FrgOneCardDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgOneCardDetail detail) {
        return new OneCardDetailClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$create$0(view);
    }
}
