package com.app.taoxin.frg;

import android.view.View;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

/**
 * Does what FrgStoreInFirst.loaddata's iv_store_in click does: opens the merchant sign-up form
 * FrgStoreIn titled "商家入驻". Keeps the fragment reachable while attached.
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
    ActivityLauncher.startActivity(first.getContext(), FrgStoreIn.class, TitleAct.class, "title", "商家入驻");
  }
}
