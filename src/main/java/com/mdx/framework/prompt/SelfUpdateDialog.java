/*
 * Checks the server for a newer build of the running package and offers it. Update starts a thread
 * that runs DataLoad, which fetches the version JSON and parses it into the static latest. If
 * isNewer sees a higher versionCode and a url, the follow-up is posted through ImageUtils.post and
 * either opens the url at once or asks first. The download is an ACTION_VIEW intent for that url.
 */
package com.mdx.framework.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.log.Logger;
import com.mdx.framework.util.ImageUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's update check. The server answers GET /version.do?package=… with
 * {"versionCode":n,"versionName":"…","url":"…","info":"…"}; a versionCode above this app's offers
 * the download at url.
 */
public class SelfUpdateDialog {
	/**
	 * Shared by all instances: the last successful reply stays here, and a failed check leaves the
	 * older one in place.
	 */
	private static JSONObject latest;
	private final Context context;

	public SelfUpdateDialog(Context context) {
		this.context = context;
	}

	/** Asks the server for the newest version (on the calling thread); state[0] = 1 if it is newer. */
	public void DataLoad(int[] state) {
		try {
			String pkg = context.getPackageName();
			HttpURLConnection conn = (HttpURLConnection) new URL(ServerConfig.getBaseUrl() + "/version.do?package="
					+ URLEncoder.encode(pkg, "UTF-8")).openConnection();
			// Ten-second limits for connecting and for each read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				// Any status other than 200 leaves latest unchanged.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					try {
						byte[] buf = new byte[4096];
						int n;
						while ((n = in.read(buf)) >= 0) {
							os.write(buf, 0, n);
						}
					} finally {
						in.close();
					}
					latest = new JSONObject(os.toString("UTF-8"));
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Logger.error("system.run", e);
		}
		// state is filled even after a failure, from whatever latest holds.
		if (state != null && state.length > 0) {
			state[0] = isNewer() ? 1 : 0;
		}
	}

	private boolean isNewer() {
		try {
			int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			// Needs both a higher versionCode and a non-empty url; a missing versionCode reads as
			// 0.
			return latest != null && latest.optInt("versionCode") > current && latest.optString("url").length() > 0;
		} catch (Exception e) {
			return false;
		}
	}

	/** Checks in the background, then offers a newer version; autoDownload starts its download at once. */
	public void Update(final boolean autoDownload) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final int[] state = new int[1];
				DataLoad(state);
				// Nothing is shown when the check finds no newer version.
				if (state[0] == 1) {
					ImageUtils.post(new Runnable() {
						@Override
						public void run() {
							if (autoDownload) {
								download();
							} else {
								ask();
							}
						}
					});
				}
			}
		}).start();
	}

	private void ask() {
		// The prompt needs a live activity; other contexts get no prompt.
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		new AlertDialog.Builder(context).setTitle("发现新版本 " + latest.optString("versionName"))
				.setMessage(latest.optString("info"))
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void download() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(latest.optString("url")));
		// NEW_TASK lets a non-activity context start the view.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.error("system.run", e);
		}
	}
}
