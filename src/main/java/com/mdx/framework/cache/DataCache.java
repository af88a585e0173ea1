/*
 * Stores request replies as files in the "data" cache directory, through one shared DiskCache.
 */
package com.mdx.framework.cache;

/**
 * Cached data (request replies) by key.
 */
public class DataCache {
	public static final String name = "data";
	public static final DiskCache.Config config = new DiskCache.Config(name);
	public static final DiskCache instance = new DiskCache(config);

	public static void put(String key, byte[] data) {
		try {
			instance.write(key, data);
		} catch (Exception e) {
			// A failed write deletes every file of the key, including a leftover .part file, so
			// get then returns null.
			instance.remove(key);
		}
	}

	public static byte[] get(String key) {
		return instance.read(key);
	}

	public static void clear(Runnable done) {
		instance.clearAll(done);
	}
}
