package com.mdx.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.config.ErrorMessages;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.log.Logger;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.ErrorInfo;

import java.io.File;
import java.math.BigDecimal;

/**
 * Framework helpers: the main-thread handler, request value formatting, error display, path kinds
 * and image URL normalising, app directories and a box blur.
 */
public class ImageUtils {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Object lock = new Object();

	public static void post(Runnable r) {
		handler.post(r);
	}

	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** A request value: "" for null, whole numbers without ".0" (1.0 → "1"), others in plain notation. */
	public static String formatDouble(Double d) {
		if (d == null || d.isNaN() || d.isInfinite()) {
			return d == null ? "" : String.valueOf(d);
		}
		if (d == Math.rint(d) && Math.abs(d) < 1e15) {
			return String.valueOf(d.longValue());
		}
		return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
	}

	public static String format(Double d) {
		return formatDouble(d);
	}

	public static String doubleToString(Double d) {
		return formatDouble(d);
	}

	/**
	 * Looks up how an error result is shown and, when its levels allow (result level units digit 0,
	 * error level tens digit 0), shows the error dialog on the main thread.
	 */
	public static ErrorInfo handleError(ApiResult result, final Context context) {
		final ErrorInfo error = ErrorMessages.getErrorInfo(result);
		if (error != null && context != null && result.level % 10 == 0 && error.errorLevel % 100 / 10 == 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						MessageDialog dialog = error.createDialog(context);
						dialog.setMsg(error);
						dialog.show();
					} catch (Exception e) {
						Logger.error("system.run", e);
					}
				}
			});
		}
		return error;
	}

	private static boolean starts(String s, String prefix) {
		return s != null && s.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public static boolean isHttp(String s) {
		return starts(s, "http://") || starts(s, "https://");
	}

	public static boolean isUrl(String s) {
		return isHttp(s);
	}

	public static boolean isNetworkUrl(String s) {
		return isHttp(s);
	}

	public static boolean isFile(String s) {
		return starts(s, "FILE:");
	}

	public static boolean isFilePath(String s) {
		return isFile(s) || (s != null && s.startsWith("/"));
	}

	public static boolean isFileUrl(String s) {
		return isFilePath(s);
	}

	public static boolean isJar(String s) {
		return starts(s, "JAR:");
	}

	public static boolean isAsset(String s) {
		return starts(s, "ASSETS:");
	}

	public static boolean isAssetPath(String s) {
		return isAsset(s);
	}

	public static boolean isContent(String s) {
		return starts(s, "content:");
	}

	public static boolean isResource(String s) {
		return starts(s, "android.resource:");
	}

	public static boolean isResourcePath(String s) {
		return isResource(s);
	}

	/**
	 * http(s), JAR:, content: and android.resource: stay; file:/FILE: or an absolute path become
	 * "FILE:path"; assets: becomes "ASSETS:name"; anything else is an id served by the server.
	 */
	public static String normalizeUrl(String obj) {
		if (obj == null || isHttp(obj) || isJar(obj) || isContent(obj) || isResource(obj) || isAsset(obj)) {
			return obj;
		}
		if (starts(obj, "file:")) {
			return "FILE:" + obj.substring(5);
		}
		if (obj.startsWith("/")) {
			return "FILE:" + obj;
		}
		if (starts(obj, "assets:")) {
			return "ASSETS:" + obj.substring(7);
		}
		return ServerConfig.getBaseUrl() + "/download.do?id=" + obj;
	}

	/** The app's directory type/name (created if missing). */
	public static File getDirectory(Context context, String type, String name) {
		File dir = new File(new File(context.getFilesDir(), type), name);
		dir.mkdirs();
		return dir;
	}

	/** A file in the app's directory dir (the directory is created if missing). */
	public static File getFile(Context context, String dir, String name) {
		File d = new File(context.getFilesDir(), dir);
		d.mkdirs();
		return new File(d, name);
	}

	/** A copy of the bitmap blurred with a box of the given radius (horizontal then vertical pass). */
	public static Bitmap blur(Context context, Bitmap src, int radius) {
		if (src == null || radius < 1) {
			return src;
		}
		int w = src.getWidth(), h = src.getHeight();
		int[] a = new int[w * h], b = new int[w * h];
		src.getPixels(a, 0, w, 0, 0, w, h);
		boxPass(a, b, w, h, radius, 1, w);
		boxPass(b, a, h, w, radius, w, 1);
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(a, 0, w, 0, 0, w, h);
		return out;
	}

	// Averages each line of length len (step between pixels) over [i-r, i+r]; lines are lineStep apart.
	private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
		for (int l = 0; l < lines; l++) {
			int base = l * lineStep;
			for (int i = 0; i < len; i++) {
				int sa = 0, sr = 0, sg = 0, sb = 0, n = 0;
				for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
					int c = in[base + k * step];
					sa += c >>> 24;
					sr += (c >> 16) & 0xff;
					sg += (c >> 8) & 0xff;
					sb += c & 0xff;
				}
				out[base + i * step] = (sa / n) << 24 | (sr / n) << 16 | (sg / n) << 8 | (sb / n);
			}
		}
	}
}
