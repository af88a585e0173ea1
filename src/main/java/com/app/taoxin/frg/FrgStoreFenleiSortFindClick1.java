/*
 * Forwards each click with its view to FrgStoreFenleiSort._lambda$findVMethod$1 on the fragment
 * instance passed to create.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreFenleiSortFindClick1 implements View.OnClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortFindClick1(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static View.OnClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortFindClick1(sort);
  }

  @Override
  public void onClick(android.view.View view) {
    sort._lambda$findVMethod$1(view);
  }
}
