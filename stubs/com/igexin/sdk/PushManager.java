// Stand-in for the Getui push SDK's PushManager (the push service can't run here): the client id comes from the
// system property "taoxin.push.clientid" (empty if unset); no push ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return System.getProperty("taoxin.push.clientid", "");
    }
}
