package com.app.taoxin.frg;

import android.app.Dialog;

import com.mdx.framework.dialog.DataSelectDialog;

/**
 * Takes the dialog and three strings through DataSelectDialog.OnSelectedListener.onSelected and passes them in
 * order to FrgStoreIn._lambda$null$8.
 */
final class FrgStoreInDataSelect implements DataSelectDialog.OnSelectedListener {
  private final FrgStoreIn storeIn;

  private FrgStoreInDataSelect(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  public static DataSelectDialog.OnSelectedListener create(FrgStoreIn storeIn) {
    return new FrgStoreInDataSelect(storeIn);
  }

  @Override
  public void onSelected(Dialog dialog, String first, String second, String third) {
    storeIn._lambda$null$8(dialog, first, second, third);
  }
}
