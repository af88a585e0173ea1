package com.mdx.framework.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.CacheConfig;
import com.mdx.framework.server.api.TableProvider;
import com.mdx.framework.util.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Per-API settings read from the asset "mdx_api.properties" (AppConfig.load): "{API}.path" (else
 * "default.path", with {name} replaced by the API name), ".codec", ".cacheTime", ".retry",
 * ".flags", ".successCodes". Also holds the provider of the fields sent with every request.
 */
public class ConfigParser {
	private static final Properties config = new Properties();
	private static TableProvider defaultParams;

	public static void load(InputStream in) throws IOException {
		synchronized (config) {
			config.load(in);
		}
	}

	private static String value(String apiName, String key, String def) {
		String v = config.getProperty(apiName + "." + key);
		if (v == null) {
			v = config.getProperty("default." + key, def);
		}
		return v;
	}

	public static CacheConfig getConfig(String apiName) {
		CacheConfig c = new CacheConfig();
		c.cacheKey = apiName;
		c.cacheName = value(apiName, "path", "/api/{name}").replace("{name}", String.valueOf(apiName));
		c.cachePath = "";
		c.cacheTime = Long.valueOf(value(apiName, "cacheTime", "0"));
		c.cacheTag = null;
		c.retryCount = Integer.parseInt(value(apiName, "retry", "0"));
		c.parseSuccessCodes(value(apiName, "successCodes", ""));
		c.cacheDirectory = value(apiName, "codec", "");
		c.cacheGroup = "";
		c.cacheSuffix = "";
		c.cacheMode = Integer.parseInt(value(apiName, "flags", "0"));
		return c;
	}

	/** Sets the provider of the fields every request carries (appid, deviceid, userid, verify). */
	public static void setDefaultParams(TableProvider provider) {
		defaultParams = provider;
	}

	public static void register(TableProvider provider) {
		setDefaultParams(provider);
	}

	public static void setTableProvider(TableProvider provider) {
		setDefaultParams(provider);
	}

	/** The registered provider's table, else the same fields from the saved login. */
	public static String[][] getDefaultParams() {
		if (defaultParams != null) {
			return defaultParams.provide();
		}
		String userid = "", verify = "";
		if (FrameworkInit.appContext != null) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
			userid = sp.getString("userid", "");
			verify = sp.getString("verify", "");
		}
		return new String[][] { { "appid", ServerConfig.getAppId() }, { "deviceid", DeviceInfo.getDeviceId() },
				{ "userid", userid }, { "verify", verify } };
	}
}
