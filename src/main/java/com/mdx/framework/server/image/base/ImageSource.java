package com.mdx.framework.server.image.base;

import android.graphics.Bitmap;

import com.mdx.framework.core.FrameworkException;

/**
 * Where an image comes from. init stores the normalized uri and the request's key; decode reads
 * the bitmap at the given size (0 x 0 for full size).
 */
public interface ImageSource {

	void init(String uri, Object target, int loadtype, boolean isCache);

	Bitmap decode(int w, int h) throws FrameworkException;

	boolean isRemote();

	void release();
}
