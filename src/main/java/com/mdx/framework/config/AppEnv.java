package com.mdx.framework.config;

/**
 * Loading settings: extra query parameters added to every image or file download (none) and the
 * lowest network level at which they load (any).
 */
public class AppEnv {
	public static String getImageUrlTemplate() {
		return "";
	}

	public static int getImageNetworkLevel() {
		return 0;
	}

	public static String getDownloadParams() {
		return "";
	}

	public static int getMinLevel() {
		return 0;
	}
}
