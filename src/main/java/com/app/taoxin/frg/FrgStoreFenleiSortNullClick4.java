/*
 * Passes each click's view to FrgStoreFenleiSort._lambda$null$4 on the fragment supplied to
 * create, adding no logic of its own.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreFenleiSortNullClick4 implements View.OnClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortNullClick4(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static View.OnClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortNullClick4(sort);
  }

  @Override
  public void onClick(android.view.View view) {
    sort._lambda$null$4(view);
  }
}
