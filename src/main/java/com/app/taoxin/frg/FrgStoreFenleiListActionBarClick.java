/*
 * Action-bar click listener that hands every click and its view to
 * FrgStoreFenleiList._lambda$setActionBar$0 on the list given to create.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FrgStoreFenleiListActionBarClick implements View.OnClickListener {
  private final FrgStoreFenleiList list;

  private FrgStoreFenleiListActionBarClick(FrgStoreFenleiList list) {
    this.list = list;
  }

  public static View.OnClickListener create(FrgStoreFenleiList list) {
    return new FrgStoreFenleiListActionBarClick(list);
  }

  @Override
  public void onClick(android.view.View view) {
    list._lambda$setActionBar$0(view);
  }
}
