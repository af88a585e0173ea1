/*
 * A decoded image result paired with the width and height it was loaded for; ImageMemoryCache
 * checks those sizes to decide whether the entry can serve a request, and uses byteCount as its
 * LRU weight.
 */
package com.mdx.framework.cache;

import com.mdx.framework.server.image.base.ImageResult;

/**
 * A memory-cache entry: the result and the size it was loaded for.
 */
public class CacheEntry {
	private final ImageResult result;
	private float width;
	private float height;
	public Object obj;

	public CacheEntry(ImageResult result) {
		this.result = result;
	}

	public ImageResult getResult() {
		return result;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * An entry without a bitmap still counts as one unit against the memory limit.
	 */
	int byteCount() {
		return result != null && result.bitmap != null ? result.bitmap.getByteCount() : 1;
	}
}
