package com.mdx.framework.cache;

import android.content.Context;
import android.util.LruCache;

/**
 * Decoded images in memory, least recently used out first, within an eighth of the heap.
 * get answers an entry only if it was loaded for at least the asked size (0 = full size).
 */
public class ImageMemoryCache {
	private final LruCache<Object, CacheEntry> cache;

	public ImageMemoryCache(Context context) {
		int max = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
		cache = new LruCache<Object, CacheEntry>(max) {
			@Override
			protected int sizeOf(Object key, CacheEntry value) {
				return value.byteCount();
			}
		};
	}

	public CacheEntry get(Object key, float width, float height) {
		CacheEntry entry = cache.get(key);
		if (entry != null && fits(entry.getWidth(), width) && fits(entry.getHeight(), height)) {
			return entry;
		}
		return null;
	}

	private static boolean fits(float loaded, float asked) {
		return loaded == 0 || (asked != 0 && loaded >= asked);
	}

	public void put(Object key, CacheEntry entry) {
		cache.put(key, entry);
	}

	public void remove(String key) {
		cache.remove(key);
	}
}
