/*
 * Keeps one file per key in a named directory under the app's cache dir, or under java.io.tmpdir
 * while FrameworkInit has no context. write stages the bytes in a .part file and renames it over
 * the entry. read loads the whole file. remove deletes every file whose name starts with the key's
 * hash. tempSize is found by walking the directory, so it also counts .part leftovers.
 */
package com.mdx.framework.cache;

import com.mdx.framework.FrameworkInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * A directory of cache entries, one file per key (named by the key's MD5). tempSize holds the
 * bytes on disk and is kept current by put, delete and clear.
 */
public class DiskCache {

	public static class Config {
		public String path;

		public Config(String name) {
			File base = FrameworkInit.appContext != null ? FrameworkInit.appContext.getCacheDir()
					: new File(System.getProperty("java.io.tmpdir"));
			path = new File(base, name).getAbsolutePath();
		}
	}

	public final Config config;
	public volatile long tempSize;

	public DiskCache(Config config) {
		this.config = config;
		tempSize = sizeOf(dir());
	}

	/**
	 * Creates the directory on every call, so a directory removed from outside is made again
	 * before use.
	 */
	public File dir() {
		File dir = new File(config.path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public File file(String key, String type) {
		return new File(dir(), hash(key) + (type == null ? "" : "." + type));
	}

	public File find(String key, String type) {
		File f = file(key, type);
		return f.exists() ? f : null;
	}

	public void write(String key, byte[] data) throws IOException {
		File f = file(key, null);
		File tmp = new File(f.getPath() + ".part");
		OutputStream os = new FileOutputStream(tmp);
		try {
			os.write(data);
		} finally {
			os.close();
		}
		// The old entry is deleted first because File.renameTo is not guaranteed to replace an
		// existing file.
		f.delete();
		tmp.renameTo(f);
		tempSize = sizeOf(dir());
	}

	public byte[] read(String key) {
		File f = find(key, null);
		if (f == null) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(f);
			try {
				byte[] data = new byte[(int) f.length()];
				int off = 0, n;
				// InputStream.read may return fewer bytes than asked, so the loop continues until
				// the array is full or the stream ends.
				while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
					off += n;
				}
				return data;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public void remove(String key) {
		File dir = dir();
		String name = hash(key);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				// The prefix match also removes the key's typed side entries and its .part file,
				// not just the plain entry.
				if (f.getName().startsWith(name)) {
					f.delete();
				}
			}
		}
		tempSize = sizeOf(dir);
	}

	/**
	 * Deletes every entry on a worker thread, then runs done on the main thread.
	 */
	public void clearAll(final Runnable done) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File[] files = dir().listFiles();
				if (files != null) {
					for (File f : files) {
						f.delete();
					}
				}
				tempSize = sizeOf(dir());
				if (done != null) {
					new android.os.Handler(android.os.Looper.getMainLooper()).post(done);
				}
			}
		}).start();
	}

	static long sizeOf(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				size += f.isDirectory() ? sizeOf(f) : f.length();
			}
		}
		return size;
	}

	static String hash(String key) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				// Each byte becomes two lowercase hex digits, so an MD5 name is 32 characters
				// long.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, the name falls back to the decimal String hashCode;
			// a null key is hashed as the text "null".
			return String.valueOf(String.valueOf(key).hashCode());
		}
	}
}
