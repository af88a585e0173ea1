package com.mdx.framework.util;

/**
 * Number formatting for request values (same rule as ImageUtils.formatDouble).
 */
public class NumberUtil {
	public static String format(Double d) {
		return ImageUtils.formatDouble(d);
	}
}
