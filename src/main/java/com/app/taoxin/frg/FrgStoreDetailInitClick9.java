/*
 * Routes each click, with the clicked view, to FrgStoreDetail._lambda$initView$9 on the fragment
 * instance captured by create.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreDetailInitClick9 implements View.OnClickListener {
  private final FrgStoreDetail detail;

  private FrgStoreDetailInitClick9(FrgStoreDetail detail) {
    this.detail = detail;
  }

  public static View.OnClickListener create(FrgStoreDetail detail) {
    return new FrgStoreDetailInitClick9(detail);
  }

  @Override
  public void onClick(android.view.View view) {
    detail._lambda$initView$9(view);
  }
}
