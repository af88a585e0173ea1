/*
 * Reads an HTTP response body as text for the network loader base. parseResponse delegates to
 * readResponse, which requires status 200, reads the whole stream while watching the inherited
 * cancelled flag, and decodes the bytes with the response charset. Failures surface as
 * FrameworkException code 98 for HTTP or I/O errors and 97 for a cancel.
 */
package com.mdx.framework.server.api.impl;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Locale;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.server.NetworkLoader;

public class HttpTextHandler extends NetworkLoader {
	private String responseCharset = "UTF-8";
	public HttpTextHandler(String responseCharset, String charset) {
		super();
		// Empty arguments keep the defaults: the base class's request charset and UTF-8 for the
		// response. Only the request charset is upper-cased here.
		if (!TextUtils.isEmpty(charset)) {
			this.charset = charset.toUpperCase(Locale.ENGLISH);
		}
		if (!TextUtils.isEmpty(responseCharset)) {
			this.responseCharset = responseCharset;
		}
	}
	
	@Override
	public Object parseResponse(HttpURLConnection connection, String url, String[][] params) {
		return readResponse(connection, url, params);
	}
	
	public String readResponse(HttpURLConnection connection, String path, String[][] items) {
		try {
			String str;
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				// 失败，代码
				throw new FrameworkException(98, "http error " + code);
			}
			int len;
			byte b[] = new byte[1024];
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			InputStream i = connection.getInputStream();
			while (true) {
				len = i.read(b);
				// The flag is checked between 1024-byte chunks, so a cancel takes effect after at
				// most one more chunk.
				if (len < 0 || cancelled) {
					break;
				}
				bout.write(b, 0, len);
			}
			bout.flush();
			b = null;
			bout.close();
			i.close();
			// The loop reaches -1 only at end of stream, so a cancelled read throws 97 instead of
			// returning partial text.
			if (len != -1 || cancelled) {
				throw new FrameworkException(97);
			}
			b = bout.toByteArray();
			String encoding = null;
			if (TextUtils.isEmpty(encoding)) {
				// An unknown charset name makes the String constructor throw, and that exception
				// is wrapped as code 98.
				encoding = responseCharset.toUpperCase(Locale.ENGLISH);
			}
			if (encoding != null && encoding.length() > 0) {
				str = new String(b, encoding);
			} else {
				str = new String(b);
			}
			b = null;
			return str;
		} catch (FrameworkException e) {
			// Rethrown unchanged so that codes 97 and 98 are not rewrapped by the general handler.
			throw e;
		} catch (Exception e) {
			throw new FrameworkException(98, e);
		}
	}
}
