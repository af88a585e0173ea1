// Stand-in for the Alibaba OpenIM SDK's total-unread listener.
package com.alibaba.mobileim.conversation;

public interface IYWConversationUnreadChangeListener {
    void onUnreadChange();
}
