/*
 * Turns each click into a call to FrgStoreDetail._lambda$initView$11 on the fragment passed to
 * create, with the clicked view as its argument.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreDetailInitClick11 implements View.OnClickListener {
  private final FrgStoreDetail detail;

  private FrgStoreDetailInitClick11(FrgStoreDetail detail) {
    this.detail = detail;
  }

  public static View.OnClickListener create(FrgStoreDetail detail) {
    return new FrgStoreDetailInitClick11(detail);
  }

  @Override
  public void onClick(android.view.View view) {
    detail._lambda$initView$11(view);
  }
}
