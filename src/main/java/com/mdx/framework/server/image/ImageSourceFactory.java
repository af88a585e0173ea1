/*
 * Chooses an ImageSource for a scheme. The built-in http, file, jar, asset and content-or-resource
 * checks run first, then the registry of custom classes. The chosen source is initialised before
 * it is returned, and null comes back when nothing matches.
 */
package com.mdx.framework.server.image;

import com.mdx.framework.log.Logger;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.image.base.ImageSource;

import java.util.HashMap;

public class ImageSourceFactory {

	/**
	 * Maps a scheme prefix to an ImageSource class that is created through its no-argument
	 * constructor.
	 */
	public static HashMap<String, Class<?>> registry = new HashMap<String, Class<?>>();

	public static ImageSource create(String scheme, Object source,
			int loadtype, boolean isCache) {

		ImageSource imageSource = null;
		if (ImageUtils.isHttp(scheme)) {
			imageSource = new HttpImageSource();
		} else if (ImageUtils.isFile(scheme)) {
			imageSource = new FileImageSource();
		} else if (ImageUtils.isJar(scheme)) {
			imageSource = new JarImageSource();
		} else if (ImageUtils.isAsset(scheme)) {
			imageSource = new AssetImageSource();
		} else if (ImageUtils.isContent(scheme) || ImageUtils.isResource(scheme)) {
			imageSource = new ContentImageSource();
		} else {
			// check for customized ImageSources
			for (String key : registry.keySet()) {
				if (scheme.startsWith(key)) {
					try {
						Object instance = registry.get(key).newInstance();
						if (instance instanceof ImageSource) {
							ImageSource custom = (ImageSource) instance;
							custom.init(scheme, source, loadtype, isCache);
							return custom;
						}
					} catch (Exception e) {
						Logger.error("system.run", e);
					}
				}
			}
		}
		if (imageSource != null) {
			imageSource.init(scheme, source, loadtype, isCache);
		}
		return imageSource;
	}
}
