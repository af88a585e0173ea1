package com.app.taoxin.frg;

import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls the owner's _lambda$UserInfo$0 on every unread-count change. The callback carries no
 * arguments, so nothing is passed along.
 */
final class ClHuiyuanUnreadListener implements IYWConversationUnreadChangeListener {
	private final FrgClHuiyuanyanzheng owner;

	private ClHuiyuanUnreadListener(FrgClHuiyuanyanzheng owner) {
		this.owner = owner;
	}

	public static IYWConversationUnreadChangeListener create(FrgClHuiyuanyanzheng owner) {
		return new ClHuiyuanUnreadListener(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onUnreadChange() {
		owner._lambda$UserInfo$0();
	}
}
