/*
 * Reads facts from the global FrameworkInit.appContext, so it needs that context set before use.
 */
package com.mdx.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.mdx.framework.FrameworkInit;

/**
 * Device facts the framework asks for: screen width, network level (0 none, 1 mobile, 2 wifi) and
 * a device id.
 */
public class DeviceInfo {

	public static int getScreenWidth() {
		return FrameworkInit.appContext.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getNetworkLevel() {
		try {
			ConnectivityManager cm = (ConnectivityManager) FrameworkInit.appContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				return 0;
			}
			// Any connected type other than wifi, ethernet for example, counts as 1.
			return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
		} catch (Exception e) {
			// A missing context or service also gives 0, the same as no network.
			return 0;
		}
	}

	/**
	 * Another name for getNetworkLevel.
	 */
	public static int getLevel() {
		return getNetworkLevel();
	}

	public static String getDeviceId() {
		String id = null;
		if (FrameworkInit.appContext != null) {
			id = Settings.Secure.getString(FrameworkInit.appContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		// No context or no id gives "", so callers never see null.
		return id == null ? "" : id;
	}
}
