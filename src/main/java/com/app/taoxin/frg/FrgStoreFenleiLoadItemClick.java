/*
 * List item click listener that forwards every tap to FrgStoreFenlei._lambda$loaddata$0 on the
 * bound fragment.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

final class FrgStoreFenleiLoadItemClick implements AdapterView.OnItemClickListener {
  private final FrgStoreFenlei fenlei;

  private FrgStoreFenleiLoadItemClick(FrgStoreFenlei fenlei) {
    this.fenlei = fenlei;
  }

  public static AdapterView.OnItemClickListener create(FrgStoreFenlei fenlei) {
    return new FrgStoreFenleiLoadItemClick(fenlei);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Arguments go through unchanged and in order: the AdapterView, the tapped row view, its
    // adapter position, and its row id.
    fenlei._lambda$loaddata$0(parent, view, position, id);
  }
}
