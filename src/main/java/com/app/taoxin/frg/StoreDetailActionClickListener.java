/*
 * A click listener bound to one FrgStoreDetail that passes each clicked view to
 * _lambda$setActionBar$18; several sibling classes wrap the same fragment, and each calls a
 * different handler.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailActionClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailActionClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailActionClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$setActionBar$18(view);
    }
}
