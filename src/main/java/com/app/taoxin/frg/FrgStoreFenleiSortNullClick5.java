/*
 * Routes every click, with the view that received it, to FrgStoreFenleiSort._lambda$null$5 on the
 * bound fragment.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreFenleiSortNullClick5 implements View.OnClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortNullClick5(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static View.OnClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortNullClick5(sort);
  }

  @Override
  public void onClick(android.view.View view) {
    sort._lambda$null$5(view);
  }
}
