/*
 * Click listener bound to one FrgStoreIn; every click calls its _lambda$loaddata$20 with the view
 * that was clicked.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreInLoadDataClick20 implements View.OnClickListener {
  private final FrgStoreIn storeIn;

  private FrgStoreInLoadDataClick20(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  public static View.OnClickListener create(FrgStoreIn storeIn) {
    return new FrgStoreInLoadDataClick20(storeIn);
  }

  @Override
  public void onClick(android.view.View view) {
    storeIn._lambda$loaddata$20(view);
  }
}
