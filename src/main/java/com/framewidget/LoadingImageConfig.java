/*
 * Keeps one downloaded splash image in the app's files, with the id and host it belongs to saved
 * in SharedPreferences. loadImage downloads it only when id or host differ from the saved pair or
 * the file is gone, copies it through a temporary file, and saves the pair only after the copy
 * succeeds. getImageUrl returns a file: URL only when the file exists and the saved host matches
 * the current server host.
 */
package com.framewidget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.log.Logger;
import com.mdx.framework.prompt.PromptManager;
import com.mdx.framework.server.download.spi.LoadRequest;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The splash image of the next start. loadImage downloads the image the server names and keeps it
 * in the app's files; getImageUrl gives it to the splash screen ("" when there is none, or when it
 * came from another server).
 */
public class LoadingImageConfig {
	private static final String PREFS = "loading_image";

	/**
	 * One fixed path, so each download replaces the previous image rather than adding another.
	 */
	private static File file(Context context) {
		return new File(context.getFilesDir(), "loading_image");
	}

	/**
	 * Swallows close errors so cleanup in the failure path cannot throw over the original
	 * exception.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
		}
	}

	public static String getImageUrl() {
		Context context = FrameworkInit.appContext;
		// Before the framework sets its app context there is nothing to read, so the splash gets
		// "".
		if (context == null) {
			return "";
		}
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		File f = file(context);
		// An image saved for a different host is not shown even though the file is still present.
		if (f.exists() && ServerConfig.getAppHost().equals(sp.getString("host", ""))) {
			return "file:" + f.getPath();
		}
		return "";
	}

	public static void loadImage(Context context, final String host, String url, final String id) {
		final Context app = context.getApplicationContext();
		final SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// An empty or null id means the server has no splash image: the file and the saved id and
		// host are removed so getImageUrl returns "".
		if (TextUtils.isEmpty(id)) {
			file(app).delete();
			sp.edit().clear().apply();
			return;
		}
		// Same id, same host and the file present means the kept image is current, so no download
		// is made.
		if (id.equals(sp.getString("id", "")) && host.equals(sp.getString("host", "")) && file(app).exists()) {
			return;
		}
		FrameworkInit.requestManager.submit(new LoadRequest(url) {
			@Override
			public void onLoaded(File loaded, String loadid) {
				File target = file(app);
				// Copying into a ".part" file first means the target path only ever holds a
				// finished copy.
				File tmp = new File(target.getPath() + ".part");
				InputStream in = null;
				OutputStream out = null;
				try {
					in = new FileInputStream(loaded);
					out = new FileOutputStream(tmp);
					byte[] buf = new byte[16 * 1024];
					int n;
					while ((n = in.read(buf)) >= 0) {
						out.write(buf, 0, n);
					}
					in.close();
					out.close();
					target.delete();
					tmp.renameTo(target);
					// Saved only after the copy, so a failed copy keeps the old id and the next
					// call downloads again.
					sp.edit().putString("id", id).putString("host", host).apply();
				} catch (Exception e) {
					Logger.error("system.run", e);
					closeQuietly(in);
					closeQuietly(out);
					// The partial copy is removed; the old target file and saved id stay as they
					// were.
					tmp.delete();
				}
			}
		});
	}

	/** Closes the loading prompt of the activity being left. */
	public static void dismiss(Activity activity) {
		PromptManager.dismiss(activity);
	}
}
