package com.app.taoxin.frg;

import android.view.View;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

/**
 * Does what FrgStoreInFirst.loaddata's iv_store_in_liji click does: opens the merchant sign-up form
 * FrgStoreIn titled "商家入驻". Keeps the fragment reachable while attached.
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
    ActivityLauncher.startActivity(first.getContext(), FrgStoreIn.class, TitleAct.class, "title", "商家入驻");
  }
}
