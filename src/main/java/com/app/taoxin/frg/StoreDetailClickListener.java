/*
 * A click listener bound to one FrgStoreDetail; each click calls its _lambda$initView$0 with the
 * clicked view, and the listener stores nothing else.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$initView$0(view);
    }
}
