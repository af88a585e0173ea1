/*
 * Click listener bound to one FrgStoreDetail; each click calls its _lambda$initView$7 with the
 * view that was clicked.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreDetailInitClick7 implements View.OnClickListener {
  private final FrgStoreDetail detail;

  private FrgStoreDetailInitClick7(FrgStoreDetail detail) {
    this.detail = detail;
  }

  public static View.OnClickListener create(FrgStoreDetail detail) {
    return new FrgStoreDetailInitClick7(detail);
  }

  @Override
  public void onClick(android.view.View view) {
    detail._lambda$initView$7(view);
  }
}
