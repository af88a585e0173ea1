// Stand-in for the Alibaba OpenIM SDK's entry point: one YWIMKit per user id; the no-argument form answers the kit
// asked for last (a kit of no user before any).
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMKit> KITS = new HashMap<String, YWIMKit>();
    private static YWIMKit current;

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String id = userId == null ? "" : userId;
        YWIMKit kit = KITS.get(id);
        if (kit == null) KITS.put(id, kit = new YWIMKit(id, appKey));
        current = kit;
        return kit;
    }

    public static synchronized YWIMKit getIMKitInstance() {
        return current != null ? current : getIMKitInstance("", "");
    }

    static synchronized YWIMKit kitOf(String userId) {
        YWIMKit kit = KITS.get(userId);
        return kit != null ? kit : getIMKitInstance(userId, "");
    }
}
