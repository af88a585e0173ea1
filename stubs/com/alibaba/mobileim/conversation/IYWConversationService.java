// Stand-in for the Alibaba OpenIM SDK's conversation service of a logged-in user.
package com.alibaba.mobileim.conversation;

import java.util.List;

public interface IYWConversationService {
    void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    int getAllUnreadCount();

    List<YWConversation> getConversationList();

    YWConversation getConversationByConversationId(String conversationId);

    YWConversation getConversationByUserId(String userId);

    YWConversation getTribeConversation(long tribeId);

    void markReaded(YWConversation conversation);

    void deleteConversation(YWConversation conversation);
}
