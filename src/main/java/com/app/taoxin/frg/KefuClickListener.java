/*
 * Handles the chat button on FrgFangchanDetail. A click requires login, then requests the chat
 * contact for detail.mid, and the reply goes to the detail page's MGetStoreKefu.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.view.View;

import com.app.taoxin.login.LoginHelper;
import com.daltetia.common.proto.ProtoFactory;

class KefuClickListener implements android.view.View.OnClickListener {
  final FrgFangchanDetail detail;

  KefuClickListener(FrgFangchanDetail detail) {
    super();
    this.detail = detail;
  }

  /**
   * The signature lets this method serve as the login callback. Both arguments are ignored, and
   * the request uses the detail page's own context.
   */
  void requestKefu(Context context, Object obj) {
    ProtoFactory.createStoreKefuRequest().load(detail.getContext(), detail, "MGetStoreKefu", detail.mid);
  }

  public void onClick(View view) {
    LoginHelper.requireLogin(detail.getContext(), this::requestKefu);
  }
}
