/*
 * Hands every click and the clicked view to FrgStoreFenleiSort._lambda$findVMethod$6 on the
 * fragment captured at creation.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreFenleiSortFindClick6 implements View.OnClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortFindClick6(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static View.OnClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortFindClick6(sort);
  }

  @Override
  public void onClick(android.view.View view) {
    sort._lambda$findVMethod$6(view);
  }
}
