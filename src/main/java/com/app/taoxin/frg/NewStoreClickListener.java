/*
 * Binds one FrgNewStore to a click listener; create returns a new listener on each call, and
 * onClick hands the clicked view to that fragment's _lambda$setActionBar$0.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class NewStoreClickListener implements View.OnClickListener {
    private final FrgNewStore store;

    private NewStoreClickListener(FrgNewStore store) {
        this.store = store;
    }

    public static View.OnClickListener create(FrgNewStore store) {
        return new NewStoreClickListener(store);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        store._lambda$setActionBar$0(view);
    }
}
