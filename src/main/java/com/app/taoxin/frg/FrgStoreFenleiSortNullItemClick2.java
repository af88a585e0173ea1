/*
 * Forwards every list item tap to FrgStoreFenleiSort._lambda$null$2 on the fragment instance
 * passed to create.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

final class FrgStoreFenleiSortNullItemClick2 implements AdapterView.OnItemClickListener {
  private final FrgStoreFenleiSort sort;

  private FrgStoreFenleiSortNullItemClick2(FrgStoreFenleiSort sort) {
    this.sort = sort;
  }

  public static AdapterView.OnItemClickListener create(FrgStoreFenleiSort sort) {
    return new FrgStoreFenleiSortNullItemClick2(sort);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The parent, the row view, the adapter position and the row id reach the target unchanged, in
    // the order received.
    sort._lambda$null$2(parent, view, position, id);
  }
}
