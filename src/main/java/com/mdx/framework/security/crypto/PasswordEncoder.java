package com.mdx.framework.security.crypto;

import com.mdx.framework.core.codec.Digest;

/**
 * How a password is sent to the server: the MD5 of its UTF-8 bytes as 32 lower-case hex digits.
 */
public class PasswordEncoder {
	public static String encode(String password) {
		return Digest.hash(password);
	}
}
