package com.mdx.framework.cache;

import java.io.File;

/**
 * Downloaded image bytes by key. The bytes are the original download, so an entry serves any
 * requested size; w and h only pass through.
 */
public class DiskImageCache {
	public static final String name = "image";
	public static final DiskCache.Config config = new DiskCache.Config(name);
	public static final DiskCache instance = new DiskCache(config);

	public static File get(String key, int w, int h) {
		return instance.find(key, null);
	}

	public static byte[] read(String key, int w, int h) {
		return instance.read(key);
	}

	public static void put(String key, byte[] data, float maxWidth, float maxHeight) {
		try {
			instance.write(key, data);
		} catch (Exception e) {
			instance.remove(key);
		}
	}

	public static void delete(String key) {
		instance.remove(key);
	}

	public static void clear(Runnable done) {
		instance.clearAll(done);
	}
}
