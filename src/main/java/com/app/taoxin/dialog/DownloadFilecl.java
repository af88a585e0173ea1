/*
 * Downloads an APK from a URL into the app's files folder on a background thread, showing a
 * progress dialog and a status-bar notification with the percent done. When the download succeeds,
 * it replaces that notification with one that opens the package installer. Update or loadFile must
 * be called first, because loadFile sets the notification manager that downloadUpdateFile and
 * updateHandler use. setNetFile1 starts the thread, and downloadUpdateFile streams the bytes and
 * refreshes the notification. The thread then posts a message to updateHandler, which runs on the
 * thread that created the dialog. Every notification uses id 0, so each one replaces the last.
 */
package com.app.taoxin.dialog;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.mdx.framework.prompt.MDialog;
import com.daltetia.qrdecode.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFilecl extends MDialog {

	private NotificationManager updateNotificationManager = null;
	private Notification.Builder updateNotification1 = null;
	private File updateFile = null;
	Message message = new Message();

	/**
	 * Field initializers run after super(context), so getContext() already returns the dialog's
	 * context here.
	 */
	private ProgressDialog progressDialog = new ProgressDialog(getContext());

	/**
	 * Values for Message.what that updateHandler switches on.
	 */
	private static final int DOWNLOAD_COMPLETE = 0;
	private static final int DOWNLOAD_FAIL = 1;

	/**
	 * Tapping the progress notification relaunches the app's launch activity, and SINGLE_TOP
	 * reuses that activity when it is already on top.
	 */
	private PendingIntent pendingIntent;

	public DownloadFilecl(Context context) {
		super(context);
		setCancelable(false);
		Intent appIntent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pendingIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	private void setNetFile1(final String url) {
		progressDialog.setMessage("应用程序正在下载");
		progressDialog.show();
		// The file name is fixed, and FileOutputStream is opened with append false, so each
		// download overwrites the previous APK.
		updateFile = new File(getContext().getFilesDir(), "taoxinstore.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {

				// Starts as a success result and is switched to DOWNLOAD_FAIL only in the catch
				// block.
				Message message = new Message();
				message.what = DOWNLOAD_COMPLETE;
				try {
					if (!updateFile.exists()) {
						updateFile.createNewFile();
					}
					// Success is reported only when at least one byte was written.
					if (downloadUpdateFile(url, updateFile) > 0) {
						// Readable by all, so the installer can open the file through the file URI
						// used before Android 7.
						updateFile.setReadable(true, false);
						updateHandler.sendMessage(message);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					message.what = DOWNLOAD_FAIL;
					updateHandler.sendMessage(message);
					progressDialog.dismiss();
				}
			}
		}).start();
	}

	public void Update(final String url) {

		loadFile(url);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Returns the number of bytes written. It throws on a 404 status; for other error statuses,
	 * getInputStream throws. The finally block always closes the connection and the streams before
	 * any exception reaches the caller's catch.
	 */
	public long downloadUpdateFile(String downloadUrl, File saveFile)
			throws Exception {
		int downloadCount = 0;
		long totalSize = 0;
		int updateTotalSize = 0;
		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(downloadUrl);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestProperty("User-Agent",
					"PacificHttpClient");
			httpConnection.setConnectTimeout(10000);
			httpConnection.setReadTimeout(20000);
			// This is -1 when the server sends no length; percent then stays 0, and only the first
			// chunk triggers a notification.
			updateTotalSize = httpConnection.getContentLength();
			if (httpConnection.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			is = httpConnection.getInputStream();
			fos = new FileOutputStream(saveFile, false);
			byte buffer[] = new byte[4096];
			int readsize = 0;
			while ((readsize = is.read(buffer)) > 0) {
				fos.write(buffer, 0, readsize);
				totalSize += readsize;
				// 为了防止频繁的通知导致应用吃紧，只在百分比有所增加时才通知
				if ((downloadCount == 0)
						|| (updateTotalSize > 0 && (int) (totalSize * 100 / updateTotalSize) - 1 > downloadCount)) {
					downloadCount += 1;

					int percent = updateTotalSize > 0 ? (int) (totalSize * 100 / updateTotalSize) : 0;

					updateNotification1 = new Notification.Builder(getContext())
							.setContentTitle("开始下载")
							.setContentText(percent + "%")
							.setSmallIcon(
									getContext().getApplicationInfo().icon)
							.setContentIntent(pendingIntent);
					// build() is used above API 16, and the older getNotification() at or below
					// it.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
						updateNotificationManager.notify(0,
								updateNotification1.build());
					} else {
						updateNotificationManager.notify(0,
								updateNotification1.getNotification());
					}

				}
			}
		} finally {

			if (httpConnection != null) {
				httpConnection.disconnect();
			}

			if (is != null) {
				is.close();
			}

			if (fos != null) {
				fos.close();
			}

		}
		return totalSize;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("WrongConstant")
	public void loadFile(String url) {
		// Must run before the download thread starts, because downloadUpdateFile and updateHandler
		// both call notify on this manager.
		updateNotificationManager = (NotificationManager) getContext()
				.getSystemService(
						getContext().NOTIFICATION_SERVICE);

		// Posts the 0% notification before any bytes arrive.
		updateNotification1 = new Notification.Builder(getContext())
				.setContentTitle("开始下载").setContentText("0%")
				.setSmallIcon(getContext().getApplicationInfo().icon)
				.setContentIntent(pendingIntent);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			updateNotificationManager.notify(0, updateNotification1.build());
		} else {
			updateNotificationManager.notify(0,
					updateNotification1.getNotification());
		}

		setNetFile1(url);

	}

	// 下载完成时更新通知栏，下载失败时关闭进度框
	@SuppressWarnings("deprecation")
	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_COMPLETE:
				progressDialog.dismiss();

				// from Android 7 the installer cannot read the app's own folder: it gets the file through the FileProvider
				Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", updateFile)
						: Uri.fromFile(updateFile);
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				// Lets the installer read the content URI handed out by the FileProvider.
				installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				PendingIntent updatePendingIntent = PendingIntent.getActivity(
						getContext(), 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
				updateNotification1 = new Notification.Builder(getContext())
						.setContentTitle("开始下载")
						.setContentText(
								com.mdx.framework.FrameworkInit.appContext
										.getString(R.string.update_downloaded))
						.setSmallIcon(
								getContext().getApplicationInfo().icon)
						.setContentIntent(updatePendingIntent).setDefaults(Notification.DEFAULT_SOUND)
						.setAutoCancel(true);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
					updateNotificationManager.notify(0,
							updateNotification1.build());
				} else {
					updateNotificationManager.notify(0,
							updateNotification1.getNotification());
				}
				break;
			// Only the progress dialog is closed; the notification keeps the last percent it
			// showed.
			case DOWNLOAD_FAIL:
				// 下载失败
				progressDialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

}
