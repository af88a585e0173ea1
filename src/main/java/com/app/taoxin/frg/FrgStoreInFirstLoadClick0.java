package com.app.taoxin.frg;

import android.view.View;

/**
 * Passes each click's view to FrgStoreInFirst._lambda$loaddata$0 and keeps the fragment reachable
 * while attached.
 */
final class FrgStoreInFirstLoadClick0 implements View.OnClickListener {
  private final FrgStoreInFirst first;

  private FrgStoreInFirstLoadClick0(FrgStoreInFirst first) {
    this.first = first;
  }

  public static View.OnClickListener create(FrgStoreInFirst first) {
    return new FrgStoreInFirstLoadClick0(first);
  }

  @Override
  public void onClick(android.view.View view) {
    first._lambda$loaddata$0(view);
  }
}
