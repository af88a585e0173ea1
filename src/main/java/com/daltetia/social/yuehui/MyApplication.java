/*
 * Initialises the framework when the process starts, then registers a table provider for
 * configuration parameters.
 */
package com.daltetia.social.yuehui;

import android.app.Application;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ConfigParser;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.TableProvider;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		FrameworkInit.init(getApplicationContext());

		// The provider ignores its arguments and always returns four key/value pairs: the app id
		// read from ServerConfig, plus deviceid, userid and verify fixed at "1".
		ConfigParser.setTableProvider(new TableProvider() {

			@Override
			public String[][] provide(Object... obs) {
				return new String[][] { { "appid", ServerConfig.getAppId() }, { "deviceid", "1" }, { "userid", "1" },

				{ "verify", "1" } };
			}
		});
	}

}
