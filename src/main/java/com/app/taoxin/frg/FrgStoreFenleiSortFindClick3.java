/*
 * Click listener bound to one FrgStoreFenleiSort; every click calls its _lambda$findVMethod$3 with
 * the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreFenleiSortFindClick3 implements View.OnClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortFindClick3(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static View.OnClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortFindClick3(sort);
  }

  @Override
  public void onClick(android.view.View view) {
    sort._lambda$findVMethod$3(view);
  }
}
