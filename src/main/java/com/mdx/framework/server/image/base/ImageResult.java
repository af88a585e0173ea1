package com.mdx.framework.server.image.base;

import android.graphics.Bitmap;

/**
 * A loaded image after its effects, with the palette colors when they were asked for.
 */
public class ImageResult {
	public Bitmap bitmap;
	public int darkMutedColor = 0xffffffff;
	public int vibrantColor = 0xffffffff;
	public int lightMutedColor = 0xffffffff;
	public int mutedColor = 0xffffffff;
}
