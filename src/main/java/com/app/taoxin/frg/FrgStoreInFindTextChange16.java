/*
 * Implements ModelText.OnPhotoReceiverListener by passing the received string and both integers,
 * unchanged and in order, to FrgStoreIn._lambda$findVMethod$16 on the bound fragment.
 */
package com.app.taoxin.frg;

import com.app.taoxin.view.ModelText;

final class FrgStoreInFindTextChange16 implements ModelText.OnPhotoReceiverListener {
  private final FrgStoreIn storeIn;

  private FrgStoreInFindTextChange16(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  public static ModelText.OnPhotoReceiverListener create(FrgStoreIn storeIn) {
    return new FrgStoreInFindTextChange16(storeIn);
  }

  @Override
  public void onPhotoReceived(String text, int first, int second) {
    storeIn._lambda$findVMethod$16(text, first, second);
  }
}
