/*
 * Click listener bound to one FrgStoreIn; each click passes its view on to _lambda$findVMethod$18.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreInFindClick18 implements View.OnClickListener {
  private final FrgStoreIn storeIn;

  private FrgStoreInFindClick18(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  public static View.OnClickListener create(FrgStoreIn storeIn) {
    return new FrgStoreInFindClick18(storeIn);
  }

  @Override
  public void onClick(android.view.View view) {
    storeIn._lambda$findVMethod$18(view);
  }
}
