/*
 * Item click listener that sends each tap to FrgStoreFenleiSort._lambda$null$0 on the bound
 * fragment.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

final class FrgStoreFenleiSortNullItemClick0 implements AdapterView.OnItemClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortNullItemClick0(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static AdapterView.OnItemClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortNullItemClick0(sort);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The AdapterView, the row view, the position and the id are passed unchanged and in the same
    // order.
    sort._lambda$null$0(parent, view, position, id);
  }
}
