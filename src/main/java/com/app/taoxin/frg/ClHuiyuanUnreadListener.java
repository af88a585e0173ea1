package com.app.taoxin.frg;

import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.app.taoxin.AppConfig;
import com.taobao.openimui.sample.LoginSampleHelper;

/**
 * Does what the owner's UserInfo lambda does on every unread-count change: puts the IM kit's total
 * unread count into AppConfig. The callback carries no arguments, so nothing is passed along.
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
	public void onUnreadChange() {
		AppConfig.setUnreadCount(LoginSampleHelper.getInstance().getIMKit().getConversationService().getAllUnreadCount());
	}
}
