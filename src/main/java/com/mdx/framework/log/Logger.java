package com.mdx.framework.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Framework log, written to the Android log under the given tag.
 */
public class Logger {

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void error(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static void exception(String tag, Exception e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static void log(Throwable e) {
		Log.e("system.run", String.valueOf(e), e);
	}

	/** Network trace: method, url and parameters; the last four values are added when set. */
	public static void log(String tag, String method, String ext, String url, String[][] params,
			Object a, Object b, Object c) {
		StringBuilder sb = new StringBuilder(method).append(' ').append(url);
		if (params != null) {
			for (String[] p : params) {
				sb.append(' ').append(Arrays.toString(p));
			}
		}
		if (a != null || b != null || c != null) {
			sb.append(' ').append(a).append(' ').append(b).append(' ').append(c);
		}
		Log.d(tag, sb.toString());
	}
}
