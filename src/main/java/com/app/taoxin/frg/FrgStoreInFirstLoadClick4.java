package com.app.taoxin.frg;

import android.view.View;

/**
 * Calls FrgStoreInFirst.DownLoadFile on each click, as loaddata's iv_download_store click does, and
 * keeps the fragment reachable while attached.
 */
final class FrgStoreInFirstLoadClick4 implements View.OnClickListener {
  private final FrgStoreInFirst first;

  private FrgStoreInFirstLoadClick4(FrgStoreInFirst first) {
    this.first = first;
  }

  public static View.OnClickListener create(FrgStoreInFirst first) {
    return new FrgStoreInFirstLoadClick4(first);
  }

  @Override
  public void onClick(android.view.View view) {
    first.DownLoadFile();
  }
}
