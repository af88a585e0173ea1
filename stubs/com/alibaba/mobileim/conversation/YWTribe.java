// Stand-in for the Alibaba OpenIM SDK's tribe (group chat): id, name, notice and members.
package com.alibaba.mobileim.conversation;

import java.util.LinkedHashSet;
import java.util.Set;

public class YWTribe {
    private final long tribeId;
    private String tribeName, tribeNotice;
    final Set<String> members = new LinkedHashSet<String>();

    YWTribe(long tribeId, String tribeName, String tribeNotice) {
        this.tribeId = tribeId;
        this.tribeName = tribeName;
        this.tribeNotice = tribeNotice;
    }

    public long getTribeId() { return tribeId; }
    public String getTribeName() { return tribeName; }
    public String getTribeNotice() { return tribeNotice; }
    public Set<String> getMembers() { return new LinkedHashSet<String>(members); }
}
