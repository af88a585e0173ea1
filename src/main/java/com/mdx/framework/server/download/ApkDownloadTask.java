/*
 * Streams an HTTP response body into a local file for a DownloadTarget, appending on a 206 reply
 * and overwriting on a 200, and reports progress through the target's ProgressListener.
 * NetworkLoader.get or post drives it: execute calls doExecute, which sends listener state 0, then
 * parseResponse hands the connection to downloadFile. downloadFile stops when cancelled or when
 * the target's cancelFlag is set, checks the MD5 when one is given, and renames the finished .tmp
 * file to .apk. The returned Integer is 0 after a completed download and 1 otherwise.
 */
package com.mdx.framework.server.download;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.server.NetworkLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApkDownloadTask extends NetworkLoader {
    private DownloadTarget info;
    private File file;

    public ApkDownloadTask(DownloadTarget info, File file) {
        this.info = info;
        this.file = file;
    }

    @Override
    public Object parseResponse(HttpURLConnection connection, String url, String[][] params) throws FrameworkException {
        return downloadFile(connection, url, params);
    }

    public Integer downloadFile(HttpURLConnection connection, String url, String[][] params) throws FrameworkException {
        int result = 1;
        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                InputStream inputStream;
                FileOutputStream os;
                // For a 206 the server's length covers only the remaining bytes, so the bytes
                // already saved are added: 4000 saved plus a 206 of 6000 gives a total of 10000.
                long contentLength = connection.getContentLength() + (responseCode == HttpURLConnection.HTTP_PARTIAL ? info.state.downloadedBytes : 0L);
                long downloadedLength = info.state.downloadedBytes;

                info.state.status = 1;

                info.state.totalBytes = contentLength;
                boolean append = true;

                // a full response rewrites the file, a partial one (206) is appended
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    downloadedLength = 0L;
                    append = false;
                }
                HttpURLConnection urlConnection = connection;
                inputStream = urlConnection.getInputStream();

                os = new FileOutputStream(file, append);
                int len;
                byte[] buf = new byte[1024 * 512];
                long updateTime = System.currentTimeMillis();
                boolean stopped = false;
                try {
                while ((len = inputStream.read(buf)) >= 0) {
                    // Both stop checks run after a read, so the chunk that was just read is
                    // dropped rather than written.
                    if (cancelled) {
                        stopped = true;
                        break;
                    }
                    if (info.state.cancelFlag) {
                        // startDownload serializes the state, including downloadedBytes counted so
                        // far, to the target's .down file before the loop stops.
                        info.startDownload();
                        info.state.status = 3;
                        stopped = true;
                        break;
                    }
                    os.write(buf, 0, len);
                    downloadedLength += len;
                    info.state.downloadedBytes = downloadedLength;
                    long nowTime = System.currentTimeMillis();
                    // Listener state 1 is sent at most about once every 100 ms, and its exceptions
                    // are swallowed so that a throwing listener does not end the download.
                    if (nowTime - updateTime > 100L) {
                        if (info.progressListener != null) {
                            try {
                                info.progressListener.onProgress(downloadedLength, contentLength, 1);
                            } catch (Exception ex) {
                            }
                        }
                        updateTime = nowTime;
                    }
                }

                os.flush();
                } finally {
                    os.close();
                    inputStream.close();
                }

                if (len != -1 && !stopped) {
                    throw new FrameworkException(97);
                }
                // A cancel through NetworkLoader.cancel ends in an exception, not in a stopped
                // result of 1.
                if (cancelled) {
                    throw new FrameworkException(97);
                }
                // Only a download that ran to the end of the stream is checked; on an MD5 mismatch
                // the file is deleted before the exception is thrown.
                if (!stopped && !matchesMd5(file, info.state.md5)) {
                    file.delete();
                    throw new FrameworkException(97);
                }
                if (info.progressListener != null && !stopped) {
                    try {
                        info.progressListener.onProgress(downloadedLength, contentLength, 2);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Status is 2 during the rename and 4 afterwards; the new path is the old one with
                // every ".tmp" replaced by ".apk", so a file from getTmpFile ends at getApkFile's
                // path.
                if (!stopped) {
                    info.state.status = 2;
                    file.renameTo(new File(file.getPath().replace(".tmp", ".apk")));
                    info.state.status = 4;
                    result = 0;
                } else {
                    info.state.status = 3;
                }

                // The listener gets one closing state, 4 after success or 3 after a stop, and is
                // then removed from the target so it receives nothing more.
                if (info.progressListener != null) {
                    try {
                        if (!stopped) {
                            info.progressListener.onProgress(downloadedLength, contentLength, 4);
                        } else {
                            info.progressListener.onProgress(downloadedLength, contentLength, 3);
                        }
                        info.progressListener = null;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (FrameworkException fe) {
            throw fe;
        } catch (Exception ie) {
            throw new FrameworkException(98, ie);
        }
        return result;
    }

    /**
     * Returns true without reading the file when no MD5 is expected; otherwise it hashes the whole
     * file in 8 KiB blocks and compares lowercase hex case-insensitively with the trimmed expected
     * value.
     */
    private static boolean matchesMd5(File target, String expected) throws IOException, NoSuchAlgorithmException {
        if (expected == null || expected.trim().length() == 0) {
            return true;
        }
        MessageDigest md = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(target);
        try {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) >= 0) {
                md.update(b, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte d : md.digest()) {
            sb.append(String.format("%02x", d & 0xff));
        }
        return sb.toString().equalsIgnoreCase(expected.trim());
    }

    @Override
    protected Object doExecute(String url, String[][] params) {
        return notifyStarted(url, params);
    }

    /**
     * Sends state 0 before connecting, with totalBytes still holding whatever the state had
     * beforehand, which is 0 for a new target.
     */
    protected Integer notifyStarted(String url, String[][] params) {
        if (info.progressListener != null) {
            info.progressListener.onProgress(0, info.state.totalBytes, 0);
        }
        return null;
    }

    /**
     * States sent by this class: 0 at start, 1 for progress, 2 after verification, 3 when stopped
     * and 4 when done.
     */
    public interface ProgressListener extends Serializable {
        abstract void onProgress(long downloadedBytes, long totalBytes, int state);
    }
}
