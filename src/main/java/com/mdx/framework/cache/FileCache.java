package com.mdx.framework.cache;

import java.io.File;

/**
 * Downloaded files by key. A type names a side entry of the same key (e.g. "downloadtemp").
 */
public class FileCache {
	public static final String name = "file";
	public static final DiskCache.Config config = new DiskCache.Config(name);
	public static final DiskCache instance = new DiskCache(config);

	public static File getCacheFile(String key, String type) {
		return instance.file(key, type);
	}

	public static File find(String key, String type) {
		return instance.find(key, type);
	}

	public static File getFile(String key, String type) {
		return instance.file(key, type);
	}

	public static void delete(String key) {
		instance.remove(key);
	}

	public static void clear(Runnable done) {
		instance.clearAll(done);
	}
}
