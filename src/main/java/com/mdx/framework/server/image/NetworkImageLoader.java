/*
 * Downloads an image over HTTP through NetworkLoader's get or post. The body is read into memory
 * while progress is broadcast as ApiResponse objects under "com.mdx.download.image". The bytes are
 * then decoded with optional size limits and stored in DiskImageCache. loadImage and
 * loadImageNoFlags set per-request fields (key, limits, autoCrop and, for loadImage, flags), which
 * readBitmap reads when parseResponse hands it the connection. Because of this, one instance
 * serves one request at a time.
 */
package com.mdx.framework.server.image;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.mdx.framework.broadcast.ApiResponse;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.cache.DiskImageCache;
import com.mdx.framework.broadcast.DownloadManager;
import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.NetworkLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class NetworkImageLoader extends NetworkLoader {

	private Object key;
	private float maxWidth;
	private float maxHeight;
	private boolean autoCrop;
	private int flags;

	private void postProgress(Object key, long l, long allSize) {
		ApiResponse resp = new ApiResponse("com.mdx.download.image", key, null, 0, null);
		resp.loaded = l;
		resp.total = allSize;
		DownloadManager.post(resp);
	}

	public Bitmap loadImage(String apiName, Object key, int opt_flags, boolean autoCrop, float maxWidth, float maxHeight, String[][] data) throws FrameworkException {
		type = "ImageNetDown";
		this.key = key;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.autoCrop = autoCrop;
		this.flags = opt_flags;
		// Before the real size is known, progress starts at 0 out of 2048, the same fallback total
		// used when the response gives no length.
		postProgress(key, 0, 2048);
		return (Bitmap) super.get(apiName, data);
	}

	@Override
	public Object parseResponse(HttpURLConnection connection, String api, String[][] array) throws FrameworkException {
		return readBitmap(connection, api, array);
	}

	/**
	 * Unlike loadImage, this uses post and leaves flags as the previous call set them, or 0 on a
	 * new instance.
	 */
	public Bitmap loadImageNoFlags(String apiName, Object key, int opt_flags, boolean autoCrop, float maxWidth, float maxHeight, String[][] data) throws FrameworkException {
		type = "ImageNetDown";
		this.key = key;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.autoCrop = autoCrop;
		postProgress(key, 0, 2048);
		return (Bitmap) super.post(apiName, data);
	}

	public Bitmap readBitmap(HttpURLConnection connection, String api, String[][] array) throws FrameworkException {
		try {
			int responseCode = connection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				long contentLength = connection.getContentLength();
				// An unknown length, reported as -1, or a zero length falls back to 2048 for the
				// progress total.
				if (contentLength <= 0) {
					contentLength = 2048;
				}
				postProgress(key, 512, contentLength);
				long oldTime = System.currentTimeMillis();
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				byte[] buffer = new byte[16 * 1024];
				int read;
				InputStream inputStream = connection.getInputStream();
				try {
					// The loop stops at end of stream or on cancellation. read keeps its last
					// value, and the later check uses it to tell the two cases apart.
					while ((read = inputStream.read(buffer)) >= 0 && !cancelled) {
						os.write(buffer, 0, read);
						// The total grows to the bytes received, so progress never passes 100%.
						// For example, a body of unknown length that delivers 3000 bytes raises
						// the total from 2048 to 3000.
						if (os.size() > contentLength) {
							contentLength = os.size();
						}
						// Progress is broadcast at most about once every 500 ms while bytes
						// arrive.
						if (System.currentTimeMillis() - oldTime > 500) {
							postProgress(key, os.size(), contentLength);
							oldTime = System.currentTimeMillis();
						}
					}
				} finally {
					inputStream.close();
				}
				postProgress(key, os.size(), contentLength);
				os.flush();
				os.close();
				// -1 means the whole stream was read. A cancelled download ends with
				// FrameworkException 0x61 "stop".
				if (read == -1 && !cancelled) {
					postProgress(key, contentLength, contentLength);
					onConnect(connection);
					if (autoCrop) {
						// bit 1 of the flags turns scaling off
						if (((flags >> (1)) & 0x01) == 1) {
							maxWidth = 0;
							maxHeight = 0;
						} else {
							Rect rect = BitmapDecoder.getSize(os.toByteArray());
							// If the image's right edge and height both fall below the limits
							// divided by screen density, the limits are cleared and the image
							// decodes at natural size. For example, maxWidth 300 at density 2
							// gives 150, so a 100 by 100 image is not scaled.
							if (rect.right < maxWidth / FrameworkInit.density && rect.height() < maxHeight / FrameworkInit.density) {
								maxWidth = 0;
								maxHeight = 0;
							}
						}
					}
					Bitmap bitmap = BitmapDecoder.decode(os.toByteArray(), this.maxWidth, this.maxHeight);
					if (bitmap != null) {
						// Only a successful decode is cached, and the raw downloaded bytes are
						// stored together with the limits that were used.
						DiskImageCache.put(key.toString(), os.toByteArray(), this.maxWidth, this.maxHeight);
						postProgress(key, contentLength, contentLength);
						return bitmap;
					}
					return null;
				} else {
					throw new FrameworkException(0x61, "stop");
				}
			} else {
				// Any status other than 200 becomes FrameworkException 0x62. Other exceptions are
				// wrapped with the same code, and FrameworkExceptions pass through unchanged.
				throw new FrameworkException(0x62);
			}
		} catch (FrameworkException e) {
			throw e;
		} catch (Exception e) {
			throw new FrameworkException(0x62, e);
		}
	}
}
