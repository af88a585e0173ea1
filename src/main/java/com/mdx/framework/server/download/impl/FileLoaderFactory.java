/*
 * Chooses a loader by URL kind, checking for a network URL first and then a local file. The loader
 * is returned already loaded with the arguments; any other URL returns null, so callers must check
 * before getFile.
 */
package com.mdx.framework.server.download.impl;

import com.mdx.framework.server.download.spi.FileLoader;
import com.mdx.framework.util.ImageUtils;

public class FileLoaderFactory {
	
	public static FileLoader create(String url, Object target, int loadType, boolean reload) {
		if (ImageUtils.isNetworkUrl(url)) {
			FileLoader fileLoader = new UrlFileLoader();
			fileLoader.load(url, target, loadType, reload);
			return fileLoader;
		} else if (ImageUtils.isFileUrl(url)) {
			FileLoader fileLoader = new LocalFileLoader();
			fileLoader.load(url, target, loadType, reload);
			return fileLoader;
		}
		return null;
	}
	
}
