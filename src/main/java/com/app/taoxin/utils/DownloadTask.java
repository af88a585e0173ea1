/*
 * Describes one download whose working files all come from its url: the url plus ".down", ".tmp"
 * or ".apk" is resolved by StorageUtil under the "/download" directory. Progress state lives in
 * the nested TaskInfo, which startDownload serializes into the ".down" file. The get*File methods
 * build these paths and the delete*File methods remove them. resetCancel and resetStatus clear the
 * pause flag and the state on the local TaskInfo.
 */
package com.app.taoxin.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import com.mdx.framework.core.io.ObjectSerializer;
import com.mdx.framework.core.task.BaseTask;
import com.mdx.framework.server.download.ApkDownloadTask.ProgressListener;
import com.mdx.framework.server.download.DownloadTarget;

public class DownloadTask extends DownloadTarget {
    private ProgressListener callback = null;
    /**
     * Local record of this download; the constructor fills only its url, and every file path below
     * is built from that url.
     */
    private TaskInfo info = new TaskInfo();
    private BaseTask listener;

    /**
     * Written whole by saveTo; of its fields only totalSize, downloadedSize, url and state have
     * getters, and only state and paused have setters.
     */
    public static class TaskInfo implements Serializable {
        private String appName = "";
        private String errorMessage = "";
        private String packageName = "";
        private String url = "";
        private String versionName = "";
        private String md5 = "";
        private String filePath = "";
        private String mimeType = "";
        private long totalSize = 0;
        private long downloadedSize = 0;
        private int errorCode = -1;
        private int state = 0;
        private boolean paused = false;

        public long getTotalSize() {
            return totalSize;
        }

        public void setState(int s) {
            state = s;
        }

        public void saveTo(File f) throws IOException {
            // The stream opened here is handed to ObjectSerializer.write and is not closed in this
            // method.
            ObjectSerializer.write(this, new FileOutputStream(f));
        }

        public void setPaused(boolean s) {
            this.paused = s;
        }

        public long getDownloadedSize() {
            return downloadedSize;
        }

        public String getUrl() {
            return url;
        }

        public int getState() {
            return state;
        }

    }

    /**
     * Only the url is also copied into the local TaskInfo; the other values go only to the
     * superclass, so the local TaskInfo otherwise keeps its field defaults (state 0, errorCode -1,
     * not paused).
     */
    public DownloadTask(String appName, String packageName, String versionName,
                        String url, String md5, String filePath, ProgressListener l) {
        super(appName, packageName, versionName, url, md5, filePath, l);
        info.url = url;
    }

    public TaskInfo getTaskInfo() {
        return info;
    }

    @Override
    public void setCallback(BaseTask baseTask) {
        listener = baseTask;
    }

    @Override
    public void startDownload() {

        // The url from the local TaskInfo, set in the constructor, names all three working files.
        String url = getTaskInfo().getUrl();

        File storeFile = StorageUtil.getStorageFile(url + ".down",
                "/download");
        try {

            // Creates or overwrites the ".down" file with the serialized TaskInfo.
            getTaskInfo().saveTo(storeFile);

        } catch (Exception e) {
            // Any failure, including one from opening the stream, is swallowed here; the ".tmp"
            // file for this url is removed if present and nothing is rethrown.
            File tmpFile = StorageUtil.getStorageFile(url + ".tmp",
                    "/download");
            if (tmpFile.exists())
                tmpFile.delete();

        }

    }

    @Override
    public File getDownFile() {

        String url = getTaskInfo().getUrl();

        // Same name and directory that startDownload writes to, so deleteDownFile removes that
        // record.
        File umFile = StorageUtil.getStorageFile(url + ".down",
                "/download");

        return umFile;

    }

    @Override
    public File getTmpFile() {

        String url = getTaskInfo().getUrl();

        File umFile = StorageUtil.getStorageFile(url + ".tmp",
                "/download");

        return umFile;
    }

    @Override
    public File getApkFile() {

        String url = getTaskInfo().getUrl();

        File umFile = StorageUtil.getStorageFile(url + ".apk",
                "/download");

        return umFile;
    }

    @Override
    public boolean deleteDownFile() {
        // Returns true only if the file existed and File.delete succeeded; a missing file gives
        // false, as in the other two delete methods.
        File f = getDownFile();
        if (f != null && f.exists()) {
            return f.delete();
        }
        return false;
    }

    @Override
    public boolean deleteTmpFile() {

        File f = getTmpFile();
        if (f != null && f.exists()) {
            return f.delete();
        }
        return false;

    }

    @Override
    public boolean deleteApkFile() {
        File f = getApkFile();
        if (f != null && f.exists()) {
            return f.delete();
        }
        return false;
    }

    @Override
    public void resetCancel() {
        info.setPaused(false);
    }

    @Override
    public void resetStatus() {
        // 0 is also the field default of state, so this returns TaskInfo to its initial state
        // value.
        info.setState(0);
    }

}
