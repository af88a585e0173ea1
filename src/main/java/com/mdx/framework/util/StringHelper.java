/*
 * Null-or-empty check for strings; whitespace is not empty.
 */
package com.mdx.framework.util;

public class StringHelper {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
