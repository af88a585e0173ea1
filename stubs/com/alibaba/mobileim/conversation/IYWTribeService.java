// Stand-in for the Alibaba OpenIM SDK's tribe (group chat) service. Results arrive through the callback:
// createTribe answers the new YWTribe.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWTribeService {
    void createTribe(String name, String notice, List<String> userIds, IWxCallback callback);

    void inviteMembers(long tribeId, List<String> userIds, IWxCallback callback);

    void exitFromTribe(long tribeId, IWxCallback callback);

    void expelMember(long tribeId, String userId, IWxCallback callback);

    YWTribe getTribe(long tribeId);
}
