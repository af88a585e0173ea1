/*
 * Relays unread-count change notifications to the login fragment by calling
 * FraLogin._lambda$UserInfo$4 each time one arrives.
 */
package com.app.taoxin.frg;

import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;

final class FraLoginUnreadChange implements IYWConversationUnreadChangeListener {
  private final FraLogin login;

  private FraLoginUnreadChange(FraLogin login) {
    this.login = login;
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static IYWConversationUnreadChangeListener create(FraLogin login) {
    return new FraLoginUnreadChange(login);
  }

  @Override
  public void onUnreadChange() {
    login._lambda$UserInfo$4();
  }
}
