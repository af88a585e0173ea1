/*
 * Binds a fragment and one MStore at creation, and on each click calls
 * FrgStoreJianjie._lambda$StoreDetail$0 with the store first and the clicked view second.
 */
package com.app.taoxin.frg;

import android.view.View;

import com.daltetia.fx.proto.MStore;

final class FrgStoreJianjieDetailClick implements View.OnClickListener {
  private final FrgStoreJianjie jianjie;

  /**
   * The reference is fixed when create is called, so every click passes this same MStore object.
   */
  private final MStore store;

  private FrgStoreJianjieDetailClick(FrgStoreJianjie jianjie, MStore store) {
    this.jianjie = jianjie;
    this.store = store;
  }

  public static View.OnClickListener create(FrgStoreJianjie jianjie, MStore store) {
    return new FrgStoreJianjieDetailClick(jianjie, store);
  }

  @Override
  public void onClick(android.view.View view) {
    jianjie._lambda$StoreDetail$0(store, view);
  }
}
