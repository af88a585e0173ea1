/*
 * Holds one FrgStoreDetail and sends each click, with the clicked view, to its _lambda$initView$1;
 * it keeps no other state.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailViewClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailViewClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailViewClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$initView$1(view);
    }
}
