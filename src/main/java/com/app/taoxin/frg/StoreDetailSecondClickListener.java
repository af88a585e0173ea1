/*
 * A click listener holding one FrgStoreDetail; clicks go to its _lambda$StoreDetail$15, while
 * StoreDetailStoreClickListener targets $17 and also carries an MStore.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailSecondClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailSecondClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailSecondClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$StoreDetail$15(view);
    }
}
