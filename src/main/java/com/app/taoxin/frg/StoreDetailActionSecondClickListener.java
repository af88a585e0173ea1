package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls _lambda$setActionBar$19 of the captured fragment; swapping it with the $18 listener would
 * swap the two handlers.
 */
final class StoreDetailActionSecondClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailActionSecondClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailActionSecondClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$setActionBar$19(view);
    }
}
