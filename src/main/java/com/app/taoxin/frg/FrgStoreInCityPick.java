/*
 * Receives the city picked in a DiaCity dialog and passes the dialog and the MCity to
 * FrgStoreIn._lambda$null$17.
 */
package com.app.taoxin.frg;

import android.app.Dialog;

import com.app.taoxin.dialog.DiaCity;
import com.daltetia.fx.proto.MCity;

final class FrgStoreInCityPick implements DiaCity.OnSelectedListener {
  private final FrgStoreIn storeIn;

  private FrgStoreInCityPick(FrgStoreIn storeIn) {
    this.storeIn = storeIn;
  }

  /**
   * The only factory is named create3; there is no create method here.
   */
  public static DiaCity.OnSelectedListener create3(FrgStoreIn storeIn) {
    return new FrgStoreInCityPick(storeIn);
  }

  @Override
  public void onSelected(Dialog dialog, MCity city) {
    storeIn._lambda$null$17(dialog, city);
  }
}
