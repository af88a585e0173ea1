package com.mdx.framework.server;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.log.Logger;
import com.mdx.framework.server.api.impl.HttpTextHandler;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Sends the run logs in FrameworkInit.logDir to the server (POST /log/upload, fields "name",
 * "log") and deletes each one sent; now on this thread (sync) or on a new one.
 */
public class LogUpdateService {

	public static void upload(final Context context, boolean sync) {
		Runnable job = new Runnable() {
			@Override
			public void run() {
				File[] files = FrameworkInit.logDir == null ? null : FrameworkInit.logDir.listFiles();
				if (files == null) {
					return;
				}
				for (File f : files) {
					try {
						String log = new String(Files.readAllBytes(f.toPath()), Charset.forName("UTF-8"));
						new HttpTextHandler(null, null).post(ServerConfig.getServerUrl() + "/log/upload",
								new String[][] { { "name", f.getName() }, { "log", log } });
						f.delete();
					} catch (Exception e) {
						Logger.error("system.run", e);
					}
				}
			}
		};
		if (sync) {
			job.run();
		} else {
			new Thread(job).start();
		}
	}
}
