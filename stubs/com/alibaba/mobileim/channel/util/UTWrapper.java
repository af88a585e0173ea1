// Stand-in for the Alibaba OpenIM SDK's usage-statistics hook: no statistics service here, events are only logged.
package com.alibaba.mobileim.channel.util;

import java.util.Map;

public class UTWrapper {
    public static void commitCustomUTEvent(String page, int eventId, boolean failed, String arg1, String arg2, String arg3, Map<String, String> args) {
        WxLog.v("UTWrapper", page + " " + eventId + " " + failed + " " + arg1 + " " + arg2 + " " + arg3 + " " + args);
    }
}
