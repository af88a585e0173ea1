package com.mdx.framework.request.codec;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a string as Base64 of its UTF-8 bytes (no line breaks).
 */
public class StringCodec {
	public static String encode(String text) {
		return Base64.encodeToString(String.valueOf(text).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
