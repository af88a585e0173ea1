/*
 * Passes each clicked view to FrgStoreIn._lambda$findVMethod$12 on the fragment supplied to
 * create, with no logic of its own.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreInFindClick12 implements View.OnClickListener {
  private final FrgStoreIn storeIn;

  private FrgStoreInFindClick12(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  public static View.OnClickListener create(FrgStoreIn storeIn) {
    return new FrgStoreInFindClick12(storeIn);
  }

  @Override
  public void onClick(android.view.View view) {
    storeIn._lambda$findVMethod$12(view);
  }
}
