/*
 * Resolves a file under the app directory on external storage, creating that directory and its
 * fileType subfolder when storage is mounted. Otherwise it falls back to the app's private files
 * area, where fileType is ignored.
 */
package com.app.taoxin.utils;

import android.os.Environment;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;

import java.io.File;

public class StorageUtil {
	public static File getStorageFile(String filename, String fileType) {
		File file;
		String sdcardState = Environment.getExternalStorageState();
		if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
			File f = new File(Environment.getExternalStorageDirectory(),
					ServerConfig.getAppDir() + fileType);
			f.mkdirs();
			file = new File(Environment.getExternalStorageDirectory(),
					ServerConfig.getAppDir() + fileType + "/" + filename);
		} else {
			file = FrameworkInit.appContext.getFileStreamPath(filename);
		}
		return file;
	}
}
