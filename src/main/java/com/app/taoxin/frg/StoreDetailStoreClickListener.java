/*
 * A click listener carrying a FrgStoreDetail and an MStore, both fixed at creation, so each
 * listener stays tied to one store object.
 */
package com.app.taoxin.frg;

import android.view.View;

import com.daltetia.fx.proto.MStore;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailStoreClickListener implements View.OnClickListener {
    private final FrgStoreDetail detail;
    private final MStore store;

    private StoreDetailStoreClickListener(FrgStoreDetail detail, MStore store) {
        this.detail = detail;
        this.store = store;
    }

    public static View.OnClickListener create(FrgStoreDetail detail, MStore store) {
        return new StoreDetailStoreClickListener(detail, store);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Passes the MStore held since creation, not one read from the fragment at click time,
        // followed by the clicked view.
        detail._lambda$StoreDetail$17(store, view);
    }
}
