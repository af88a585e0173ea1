/*
 * A click listener over one FrgStoreDetail that calls its _lambda$initView$4 with the clicked
 * view; each create call returns a new instance.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailTitleClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailTitleClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailTitleClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$initView$4(view);
    }
}
