/*
 * Prepares the process at start: installs a handler that logs or prints any uncaught throwable and
 * exits, initialises the framework with the application context, then loads AppConfig on a
 * background thread.
 */
package com.daltetia.udowsmap;

import android.app.Application;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.log.Logger;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Only Exception subclasses go to the framework logger; other throwables are
                // printed to stderr.
                if (throwable instanceof Exception) {
                    Logger.error("system.run", throwable);
                } else
                    throwable.printStackTrace();
                System.exit(1);// 异常后，强制退出
            }
        });
        FrameworkInit.init(this.getApplicationContext());
        super.onCreate();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding the framework's init lock serialises AppConfig.init with any other code
                // that locks on it.
                synchronized (FrameworkInit.initLock) {
                    AppConfig.init();
                }
            }
        }).start();
    }
}
