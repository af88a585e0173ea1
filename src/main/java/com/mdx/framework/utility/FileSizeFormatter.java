package com.mdx.framework.utility;

import java.util.Locale;

/**
 * A byte count as text: "512B", "1.5KB", "2.3MB", "1.1GB".
 */
public class FileSizeFormatter {
	public static String format(long bytes) {
		if (bytes < 1024) {
			return bytes + "B";
		}
		String[] units = { "KB", "MB", "GB", "TB" };
		double v = bytes;
		int u = -1;
		while (v >= 1024 && u < units.length - 1) {
			v /= 1024;
			u++;
		}
		return String.format(Locale.ENGLISH, "%.1f%s", v, units[u]);
	}
}
