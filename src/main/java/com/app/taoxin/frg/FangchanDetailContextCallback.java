/*
 * LoginCallback bound to a FrgFangchanDetail$3 instance. onLoggedIn passes the context and then
 * the data to host.lambda$null$0; note that this target name has no leading underscore.
 */
package com.app.taoxin.frg;

final class FangchanDetailContextCallback implements com.app.taoxin.login.LoginCallback {
    private final com.app.taoxin.frg.FrgFangchanDetail$3 host;
    private FangchanDetailContextCallback(com.app.taoxin.frg.FrgFangchanDetail$3 host) { this.host = host; }
    public static com.app.taoxin.login.LoginCallback create(com.app.taoxin.frg.FrgFangchanDetail$3 host) { return new FangchanDetailContextCallback(host); }
    @Override public void onLoggedIn(android.content.Context context, Object data) { host.lambda$null$0(context, data); }
}
