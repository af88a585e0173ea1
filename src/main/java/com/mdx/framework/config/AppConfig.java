package com.mdx.framework.config;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.log.Logger;

import java.io.InputStream;

/**
 * Loads the framework's API settings (asset "mdx_api.properties") into ConfigParser at start.
 */
public class AppConfig {
	public static final String CONFIG_ASSET = "mdx_api.properties";

	public static void load() {
		try {
			InputStream in = FrameworkInit.appContext.getAssets().open(CONFIG_ASSET);
			try {
				ConfigParser.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.error("system.run", e);
		}
	}
}
