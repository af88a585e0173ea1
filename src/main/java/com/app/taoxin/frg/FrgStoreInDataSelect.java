package com.app.taoxin.frg;

import android.app.Dialog;

import com.mdx.framework.dialog.DataSelectDialog;

/**
 * Takes the dialog and three strings through DataSelectDialog.a_2's method a and passes them in
 * order to FrgStoreIn._lambda$null$8.
 */
final class FrgStoreInDataSelect implements DataSelectDialog.a_2 {
  private final FrgStoreIn storeIn;

  private FrgStoreInDataSelect(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  public static DataSelectDialog.a_2 create(FrgStoreIn storeIn) {
    return new FrgStoreInDataSelect(storeIn);
  }

  @Override
  public void a(Dialog dialog, String first, String second, String third) {
    storeIn._lambda$null$8(dialog, first, second, third);
  }
}
