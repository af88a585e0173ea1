/*
 * Sets up process-wide static state on the calling thread: the application context, the log
 * directory, an image memory cache with a loader on top of it, and the current process name found
 * by matching this pid. It then starts a background thread for config, request parameters,
 * density, cache path registration and the update check, and finally notifies the listener through
 * ImageUtils.post. It also installs a default uncaught-exception handler that logs, uploads logs
 * and ends the process. The other static fields here are only filled after init runs, and the
 * adapters read appContext, so init must come first.
 */
package com.mdx.framework;

import android.app.ActivityManager;
import android.content.Context;

import com.mdx.framework.cache.DataCache;
import com.mdx.framework.cache.DiskImageCache;
import com.mdx.framework.cache.FileCache;
import com.mdx.framework.cache.ImageMemoryCache;
import com.mdx.framework.config.AppConfig;
import com.mdx.framework.log.Logger;
import com.mdx.framework.prompt.SelfUpdateDialog;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.request.codec.StringCodec;
import com.mdx.framework.server.LogUpdateService;
import com.mdx.framework.server.download.DownloadManager;
import com.mdx.framework.server.image.ImageLoader;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.utils.app.AppInfo;
import com.mdx.framework.utils.event.EventData;

import java.io.File;

public class FrameworkInit {
    public static EventData executor = new EventData();
    public static Context appContext;
    public static File logDir;
    /**
     * Stays empty until the pid loop in init finds a match; if none matches, the check for the
     * framework's own process suffix fails and the update check runs.
     */
    public static String processName = "";
    public static DownloadManager requestManager = new DownloadManager();
    public static ImageMemoryCache storage;
    public static ImageLoader serverClient;
    /**
     * Readers see 1.5 until the background thread replaces it with the real display density, so
     * early reads can differ from later ones.
     */
    public static float density = 1.5f;
    /**
     * The background thread holds this object's monitor while it loads AppConfig and fills the
     * package name and version code, so code that synchronizes on the same object waits until that
     * step is done.
     */
    public static String initLock = "";
    private static InitCallback contextCallback;
    /**
     * Read at the end of the background thread, so it must be set before that thread finishes to
     * receive onStart; setting it before init is the sure way.
     */
    public static StateListener listener;

    public interface StateListener {
        void onStart();

        void onStop();

    }

    /**
     * Clears the event data, then calls the stored callback with the application context if one
     * has been set.
     */
    public static void shutdown() {
        executor.clear();
        if (contextCallback != null) {
            contextCallback.onInit(appContext);
        }
    }

    public interface InitCallback {
        void onInit(Context context);

    }

    public static void init(Context context) {
        // Keeps the application context rather than the passed one, so these long-lived statics do
        // not hold an Activity.
        appContext = context.getApplicationContext();
        // Computed synchronously so logging has a directory at once; the background thread
        // computes it again after the config loads.
        logDir = ImageUtils.getDirectory(context, "log", "runlog");
        storage = new ImageMemoryCache(appContext);
        serverClient = new ImageLoader(storage);
        // Created on the calling thread and captured by the background thread, which starts the
        // update check with it.
        final SelfUpdateDialog dialog = new SelfUpdateDialog(appContext);
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the running processes and keeps the name of the entry whose pid equals this
        // process's pid.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                FrameworkInit.processName = appProcess.processName;
            }
        }
        // Config and request params are loaded first under initLock, then density, cache paths and
        // the update check. Errors in both blocks are logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (initLock) {
                    try {
                        AppConfig.load();
                        RequestParams.put(RequestParams.PACKAGE_NAME, appContext.getPackageName());
                        // The version code is stored as a decimal string, for example 12 becomes
                        // "12".
                        int versionCode = AppInfo.get(appContext, appContext.getPackageName()).getVersionCode();
                        RequestParams.put(RequestParams.VERSION_CODE, versionCode + "");
                    } catch (Exception e2) {
                        Logger.log(e2);
                    }
                }
                // Runs outside the lock, so a failure here does not undo the config step and a
                // failure there does not skip this one.
                try {
                    density = appContext.getResources().getDisplayMetrics().density;
                    RequestParams.put(RequestParams.PACKAGE_CODE, StringCodec.encode(appContext
                            .getPackageName()));
                    ActivityLauncher.register(FileCache.name, FileCache.config.path);
                    ActivityLauncher.register(DataCache.name, DataCache.config.path);
                    ActivityLauncher.register(DiskImageCache.name, DiskImageCache.config.path);
                    // the update check runs only outside the framework's own process
                    if (!processName.endsWith(":com.mdx.framework.process"))
                        dialog.DataLoad(new int[1]);
                } catch (Exception ex) {
                    Logger.log(ex);
                }
                // Recomputed after AppConfig.load, so the directory reflects whatever the loaded
                // config changes.
                logDir = ImageUtils.getDirectory(appContext, "log", "runlog");
                if (listener != null) {
                    // onStart is handed to ImageUtils.post instead of being called directly on
                    // this worker thread.
                    ImageUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart();
                        }
                    });

                }
            }
        }).start();
        // Replaces the default handler for every thread: the error is logged, a log upload is
        // attempted, and the process exits with status 1.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Logger.log(ex);
                // Upload failures are swallowed so that System.exit is always reached.
                try {
                    LogUpdateService.upload(appContext, true);
                } catch (Exception e1) {
                }
                System.exit(1);
            }
        });
    }

    /**
     * Builds a fresh dialog on the given context, separate from the one init creates.
     */
    public static void checkUpdate(Context context, boolean autoDownload) {
        new SelfUpdateDialog(context).Update(autoDownload);
    }
}
