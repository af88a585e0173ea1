package com.app.taoxin.frg;

import android.view.View;

/**
 * Passes each click's view to FrgStoreInFirst._lambda$loaddata$1 and keeps the fragment reachable
 * while attached.
 */
final class FrgStoreInFirstLoadClick1 implements View.OnClickListener {
  private final FrgStoreInFirst first;

  private FrgStoreInFirstLoadClick1(FrgStoreInFirst first) {
    this.first = first;
  }

  public static View.OnClickListener create(FrgStoreInFirst first) {
    return new FrgStoreInFirstLoadClick1(first);
  }

  @Override
  public void onClick(android.view.View view) {
    first._lambda$loaddata$1(view);
  }
}
