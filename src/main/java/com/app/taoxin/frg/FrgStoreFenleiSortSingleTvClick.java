/*
 * Binds a fragment and one TextView at creation, and on each click calls
 * FrgStoreFenleiSort._lambda$singleTvSelect$7 with that TextView first and the clicked view
 * second.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.widget.TextView;

final class FrgStoreFenleiSortSingleTvClick implements View.OnClickListener {
  private final FrgStoreFenleiSort sort;

  /**
   * Set once at creation, so every click passes this same TextView, whichever view actually
   * received the click.
   */
  private final TextView textView;

  private FrgStoreFenleiSortSingleTvClick(FrgStoreFenleiSort sort, TextView textView) {
    this.sort = sort;
    this.textView = textView;
  }

  public static View.OnClickListener create(FrgStoreFenleiSort sort, TextView textView) {
    return new FrgStoreFenleiSortSingleTvClick(sort, textView);
  }

  @Override
  public void onClick(android.view.View view) {
    sort._lambda$singleTvSelect$7(textView, view);
  }
}
