package com.mdx.framework.config;

import java.net.URI;

/**
 * Where the app's server is. The address is a setting, read on every call: the system property
 * "taoxin.server.url" (root URL), else http://127.0.0.1 at the port in "taoxin.server.port"
 * (default 18080).
 */
public class ServerConfig {
	public static final String URL_PROPERTY = "taoxin.server.url";
	public static final String PORT_PROPERTY = "taoxin.server.port";

	public static String getServerUrl() {
		String url = System.getProperty(URL_PROPERTY);
		if (url == null || url.trim().length() == 0) {
			url = "http://127.0.0.1:" + System.getProperty(PORT_PROPERTY, "18080");
		}
		url = url.trim();
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	/** Root for files, images and pages; the same server as the API. */
	public static String getBaseUrl() {
		return getServerUrl();
	}

	/** host:port of the server. */
	public static String getAppHost() {
		URI uri = URI.create(getServerUrl());
		return uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
	}

	/** The app's folder name on external storage, with a trailing slash. */
	public static String getAppDir() {
		return System.getProperty("taoxin.appdir", "taoxin") + "/";
	}

	public static String getAppId() {
		return System.getProperty("taoxin.appid", "taoxin");
	}
}
