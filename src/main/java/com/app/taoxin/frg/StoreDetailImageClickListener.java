/*
 * Wraps one FrgStoreDetail so that view clicks reach its _lambda$initView$3; it is built only by
 * create, since the constructor is private, and it keeps no other state.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailImageClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;

    private StoreDetailImageClickListener(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static View.OnClickListener create(FrgStoreDetail detail) {
        return new StoreDetailImageClickListener(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        detail._lambda$initView$3(view);
    }
}
