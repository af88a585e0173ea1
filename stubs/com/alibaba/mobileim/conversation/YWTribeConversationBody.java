// Stand-in for the Alibaba OpenIM SDK's tribe conversation body.
package com.alibaba.mobileim.conversation;

public class YWTribeConversationBody {
    private final YWTribe tribe;

    public YWTribeConversationBody(YWTribe tribe) {
        this.tribe = tribe;
    }

    public YWTribe getTribe() { return tribe; }
}
