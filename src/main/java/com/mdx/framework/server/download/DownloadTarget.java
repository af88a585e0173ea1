/*
 * Holds a download's serializable DownloadState, its ProgressListener and a callback task, and
 * names its files through ImageUtils.getFile under "/download" after state.hash, the Digest hash
 * of the source URL. The .down file receives the serialized state, the .tmp name is the one
 * ApkDownloadTask renames to .apk, and each delete helper removes one of these files.
 * ApkDownloadTask reads and writes the state's status, byte counts, cancelFlag and md5 while
 * streaming.
 */
package com.mdx.framework.server.download;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.core.codec.Digest;
import com.mdx.framework.core.io.ObjectSerializer;
import com.mdx.framework.core.task.BaseTask;
import com.mdx.framework.server.download.ApkDownloadTask.ProgressListener;
import com.mdx.framework.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class DownloadTarget {
	public DownloadState state = new DownloadState();

	public BaseTask callback;
	public ProgressListener progressListener = null;

	/**
	 * Stores sourceUrl as both url and sourceUrl, shortName as extra and displayName as fileName;
	 * md5 stays empty, so ApkDownloadTask skips verification unless it is set later.
	 */
	public DownloadTarget(String key, String sourceUrl, String verName,
			String packageName, String shortName, String displayName,
			ProgressListener progressListener) {
		state.key = key;
		state.url = sourceUrl;
		state.sourceUrl = sourceUrl;
		state.hash = hashOf(sourceUrl);
		state.version = verName;
		state.extra = shortName;
		state.packageName = packageName;
		this.progressListener = progressListener;
		state.fileName = displayName;
	}

	public static String hashOf(String url) {
		return Digest.hash(url);
	}

	public void setCallback(BaseTask callback) {
		this.callback = callback;
	}

	/**
	 * Writes the current state to the .down file and, if that fails, deletes the .tmp file
	 * instead; ApkDownloadTask calls this when it sees cancelFlag, which saves the byte count
	 * reached.
	 */
	public void startDownload() {
		String tmpFileName = state.hash;
		File downFile = ImageUtils.getFile(FrameworkInit.appContext, "/download",
				tmpFileName + ".down");
		try {
			state.saveTo(downFile);
		} catch (Exception e) {
			downFile = ImageUtils.getFile(FrameworkInit.appContext, "/download",
					tmpFileName + ".tmp");
			if (downFile.exists()) {
				downFile.delete();
			}
		}
	}

	public File getDownFile() {
		return ImageUtils.getFile(FrameworkInit.appContext, "/download", state.hash
				+ ".down");
	}

	public File getTmpFile() {
		return ImageUtils.getFile(FrameworkInit.appContext, "/download", state.hash
				+ ".tmp");
	}

	public File getApkFile() {
		return ImageUtils.getFile(FrameworkInit.appContext, "/download", state.hash
				+ ".apk");
	}

	/**
	 * Each delete helper returns true only when the file existed and was removed.
	 */
	public boolean deleteDownFile() {
		File downFile = getDownFile();
		if (downFile != null && downFile.exists()) {
			return downFile.delete();
		}
		return false;
	}

	public boolean deleteTmpFile() {
		File tmpFile = getTmpFile();
		if (tmpFile != null && tmpFile.exists()) {
			return tmpFile.delete();
		}
		return false;
	}

	public boolean deleteApkFile() {
		File apkFile = getApkFile();
		if (apkFile != null && apkFile.exists()) {
			return apkFile.delete();
		}
		return false;
	}

	public void resetCancel() {
		state.cancelFlag = false;
	}

	public void resetStatus() {
		state.status = 0;
	}

	public static class DownloadState implements Serializable {
		public String url = "";
		public String sourceUrl;
		public String fileName = "";
		public String key = "";
		public String hash = "";
		public String version = "";
		public String extra = "";
		public String md5 = "";

		public long totalBytes = 0;
		public long downloadedBytes = 0;
		public String packageName = "";
		
		public int errorCode = -1;
		/**
		 * ApkDownloadTask sets 1 while streaming, 3 when stopped, 2 during the rename and 4 when
		 * finished; resetStatus returns it to 0.
		 */
		public int status = 0;
		
		public boolean cancelFlag = false;

		public void saveTo(File file) throws IOException {
			ObjectSerializer.write(this, new FileOutputStream(file));
		}
	}

}
