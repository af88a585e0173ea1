/*
 * Forwards a click to SalesItemHolder.openAct, together with the sales activity captured at
 * creation. The constructor is private, so the static create method is the only way to build one.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MSalesAct;

final class SalesClickListener implements View.OnClickListener {
  private final SalesItemHolder holder;
  private final MSalesAct act;

  private SalesClickListener(SalesItemHolder holder, MSalesAct act) {
    this.holder = holder;
    this.act = act;
  }

  public static View.OnClickListener create(SalesItemHolder holder, MSalesAct act) {
    return new SalesClickListener(holder, act);
  }

  @Override public void onClick(View view) {
    this.holder.openAct(act, view);
  }
}
