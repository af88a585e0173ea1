/*
 * Builds and fetches a network image for the loader: init stores the uri, target and load type and
 * creates a fresh NetworkImageLoader. decode fills both the uri and the app's image url template
 * with the requested size, then hands the url to that loader. The two low bits of the load type
 * pick which loader method is called and whether the parsed template parameters are passed along.
 * init must run before decode or release.
 */
package com.mdx.framework.server.image;

import android.graphics.Bitmap;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.config.AppEnv;
import com.mdx.framework.util.DeviceInfo;
import com.mdx.framework.server.image.base.ImageSource;

import java.util.HashMap;

public class HttpImageSource implements ImageSource {
	private NetworkImageLoader fetcher;
	private String url;
	private Object target;
	private boolean reload;
	private int imageType;
	private HashMap<String, String> params = new HashMap<String, String>();

	public HttpImageSource() {

	}

	/**
	 * Splits on every '&' and '?' and keeps each piece's index, even for empty pieces, so the
	 * result can hold null rows. A piece without '=' is kept as a one-element row only at index 0,
	 * so "base?w=1" gives [["base"],["w","1"]].
	 */
	private String[][] parseParams(String imgUrl) {
		if (imgUrl == null || imgUrl.length() == 0) {
			return new String[0][];
		}
		String parameters[] = imgUrl.split("[\\&\\?]");
		String params[][] = new String[parameters.length][];
		int p = 0;
		for (String param : parameters) {
			if (param != null && param.length() > 0) {
				int sp = param.indexOf("=");
				if (sp > 0) {
					params[p] = new String[] {
							param.substring(0, sp),
							param.substring(sp + 1, param.length()) };
				} else {
					if (p == 0) {
						params[p] = new String[] { param };
					}
				}
			}
			p++;
		}
		return params;
	}

	@Override
	public Bitmap decode(int w, int h) throws FrameworkException {
		// Returns null without downloading when the device's network level is below the level the
		// app requires for images.
		if (AppEnv.getImageNetworkLevel() > DeviceInfo.getNetworkLevel()) {
			return null;
		}
		params.put(RequestParams.KEY_HEIGHT, String.valueOf(h));
		params.put(RequestParams.KEY_WIDTH, String.valueOf(w));
		String defaultUrl = RequestParams.fill(AppEnv.getImageUrlTemplate(), params);
		String imageUrl = RequestParams.fill(url, params);
		String[][] parameters = parseParams(defaultUrl);
		// A leading template segment without '=' is appended to the image url.
		if (parameters != null && parameters.length > 0
				&& parameters[0] != null && parameters[0].length == 1) {
			imageUrl += parameters[0][0];
		}
		// For example, load type 3 sets both bits, so loadImage is called with null parameters.
		boolean isHttpMethod = ((imageType >> 0) & 1) == 1;
		boolean isUseCookie = ((imageType >> 1) & 1) == 1;
		if (isHttpMethod) {
			if (isUseCookie) {
				return fetcher.loadImage(imageUrl, target, imageType, reload, w, h,
						null);
			} else {
				return fetcher.loadImage(imageUrl, target, imageType, reload, w, h,
						parameters);
			}
		} else {
			if (isUseCookie) {
				return fetcher.loadImageNoFlags(imageUrl, target, imageType, reload,
						w, h, null);
			} else {
				return fetcher.loadImageNoFlags(imageUrl, target, imageType, reload,
						w, h, parameters);
			}
		}
	}

	@Override
	public void release() {
		if (fetcher != null) {
			fetcher.cancel();
		}
	}

	@Override
	public void init(String uri, Object target, int loadtype, boolean isCache) {
		params.clear();
		this.url = uri;
		this.target = target;
		this.imageType = loadtype;
		this.reload = isCache;
		fetcher = new NetworkImageLoader();
		params.put(RequestParams.KEY_OBJ, target.toString());
		params.put("imageType", String.valueOf(loadtype));
		params.put("reload", String.valueOf(this.reload));
	}

	@Override
	public boolean isRemote() {
		return true;
	}

}
