/*
 * Loads local images from a URI: init keeps only the uri, and decode opens it through the app's
 * content resolver and scales it with BitmapDecoder.
 */
package com.mdx.framework.server.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.server.image.base.ImageSource;

import java.io.InputStream;

/**
 * Reads images named by a "content:" or "android.resource:" URI through the content resolver.
 */
public class ContentImageSource implements ImageSource {
	private String uri;

	@Override
	public void init(String uri, Object target, int loadtype, boolean isCache) {
		this.uri = uri;
	}

	@Override
	public Bitmap decode(int w, int h) {
		try {
			InputStream in = FrameworkInit.appContext.getContentResolver().openInputStream(Uri.parse(uri));
			return BitmapDecoder.decode(in, w, h);
		} catch (Exception e) {
			// Any failure, such as a URI that cannot be opened, yields null instead of an
			// exception.
			return null;
		}
	}

	@Override
	public boolean isRemote() {
		return false;
	}

	@Override
	public void release() {
	}
}
