/*
 * Reads a bitmap from a local file. Like the asset source, it fills a path template with the cache
 * key, image type and requested size, and strips a "FILE:" prefix. A request of 0 by 0 decodes the
 * file at full size with BitmapFactory, and any other size is scaled by BitmapDecoder. init must
 * run before decode.
 */
package com.mdx.framework.server.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mdx.framework.log.Logger;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.server.image.base.ImageSource;

import java.util.HashMap;

public class FileImageSource implements ImageSource {
	private String template;
	private HashMap<String, String> params;
	private Object cacheKey;
	private int reload;

	public FileImageSource() {
		params = new HashMap<String, String>();
	}

	@Override
	public boolean isRemote() {
		return false;
	}

	@Override
	public Bitmap decode(int w, int h) {
		params.put(RequestParams.KEY_HEIGHT, String.valueOf(h));
		params.put(RequestParams.KEY_WIDTH, String.valueOf(w));
		String file = RequestParams.fill(template, params);
		Logger.debug("system.run", "read:" + file);
		// The filled template must start with "FILE:", because that many characters are removed
		// without checking.
		file = file.substring("FILE:".length());
		if (w == 0 && h == 0) {
			// decodeFile returns null when the file is missing or cannot be decoded.
			return BitmapFactory.decodeFile(file);
		} else {
			return BitmapDecoder.decode(file, w, h);
		}
	}

	@Override
	public void release() {

	}

	@Override
	public void init(String template, Object cacheKey, int imageType, boolean loadCache) {
		// Clearing the map keeps keys from an earlier init from leaking into the next template
		// fill.
		params.clear();
		this.template = template;
		this.cacheKey = cacheKey;
		this.reload = imageType;
		params.put(RequestParams.KEY_OBJ, this.cacheKey.toString());
		params.put("imageType", String.valueOf(this.reload));
		params.put("reload", String.valueOf(this.reload));
	}

}
