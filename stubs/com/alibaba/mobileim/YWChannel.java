// Stand-in for the Alibaba OpenIM SDK's channel: the application it runs in.
package com.alibaba.mobileim;

import android.app.Application;

public class YWChannel {
    private static Application application;

    public static synchronized Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return application;
    }
}
