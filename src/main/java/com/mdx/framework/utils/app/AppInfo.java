/*
 * Wraps a package's PackageInfo; get throws when the package is not installed.
 */
package com.mdx.framework.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Version facts of an installed package.
 */
public class AppInfo {
	private final PackageInfo info;

	private AppInfo(PackageInfo info) {
		this.info = info;
	}

	public static AppInfo get(Context context, String packageName) throws Exception {
		return new AppInfo(context.getPackageManager().getPackageInfo(packageName, 0));
	}

	public int getVersionCode() {
		return info.versionCode;
	}
}
