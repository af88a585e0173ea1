/*
 * Decodes an image bundled as a class-path resource. init stores the path and request values, and
 * decode fills the path with them and the requested size. decode then strips the "JAR:" prefix and
 * decodes the resource stream at that size. It reports itself as local, so the loader never
 * consults the disk cache for it.
 */
package com.mdx.framework.server.image;

import android.graphics.Bitmap;

import com.mdx.framework.core.RequestParams;
import com.mdx.framework.log.Logger;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.server.image.base.ImageSource;

import java.io.InputStream;
import java.util.HashMap;

public class JarImageSource implements ImageSource {
	private String path;
	private Object target;
	private int reloadFlag;
	private HashMap<String, String> params = new HashMap<String, String>();

	public JarImageSource() {

	}

	@Override
	public Bitmap decode(int w, int h) {
		params.put(RequestParams.KEY_HEIGHT, String.valueOf(h));
		params.put(RequestParams.KEY_WIDTH, String.valueOf(w));
		String url = RequestParams.fill(path, params);
		Logger.debug("system.run", "read:" + url);
		// For example, "JAR:/img/a.png" becomes "/img/a.png".
		String resourcePath = url.substring("JAR:".length());
		// The path is resolved by the class loader, relative to this class's package unless
		// it starts with "/". At 0x0 the image is decoded at its full size.
		InputStream is = getClass().getResourceAsStream(resourcePath);
		return BitmapDecoder.decode(is, w, h);
	}

	@Override
	public void release() {

	}

	@Override
	public void init(String uri, Object target, int loadtype, boolean isCache) {
		params.clear();
		this.path = uri;
		this.target = target;
		this.reloadFlag = loadtype;
		params.put(RequestParams.KEY_OBJ, this.target.toString());
		params.put("imageType", String.valueOf(loadtype));
		// The reload entry holds the load type.
		params.put("reload", String.valueOf(this.reloadFlag));
	}

	@Override
	public boolean isRemote() {
		return false;
	}

}
