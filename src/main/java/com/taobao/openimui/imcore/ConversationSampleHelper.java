package com.taobao.openimui.imcore;

import com.alibaba.mobileim.conversation.YWConversation;
import com.taobao.openimui.sample.LoginSampleHelper;

/** The logged-in user's conversation with a user, or with a group (IM tribe) by its id. */
public class ConversationSampleHelper {
    public static YWConversation getConversation(String userId) {
        return LoginSampleHelper.getInstance().getIMKit().getConversationService().getConversationByUserId(userId);
    }

    public static YWConversation getConversationGroup(String tribeId) {
        return LoginSampleHelper.getInstance().getIMKit().getConversationService().getTribeConversation(Long.parseLong(tribeId));
    }
}
