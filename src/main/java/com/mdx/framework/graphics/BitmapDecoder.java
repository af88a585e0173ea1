/*
 * Decodes image bytes, files or streams in two passes. A bounds-only pass reads the size,
 * sampleSize picks a power-of-two subsample that stays at or above the limits, and fit then scales
 * the decoded bitmap down to fit. Streams are first read fully into memory and closed.
 */
package com.mdx.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images to fit within maxWidth x maxHeight; a limit of 0 means no limit on that side.
 */
public class BitmapDecoder {

	public static Rect getSize(byte[] data) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, o);
		// A failed decode leaves outWidth and outHeight at -1, so an unreadable image gives a 0x0
		// rect.
		return new Rect(0, 0, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0));
	}

	public static Bitmap decode(byte[] data, float maxWidth, float maxHeight) {
		if (data == null) {
			return null;
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, o);
		// Subsampling during decode saves memory; fit trims the remainder.
		o.inSampleSize = sampleSize(o.outWidth, o.outHeight, maxWidth, maxHeight);
		o.inJustDecodeBounds = false;
		return fit(BitmapFactory.decodeByteArray(data, 0, data.length, o), maxWidth, maxHeight);
	}

	public static Bitmap decode(String path, float maxWidth, float maxHeight) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		o.inSampleSize = sampleSize(o.outWidth, o.outHeight, maxWidth, maxHeight);
		o.inJustDecodeBounds = false;
		return fit(BitmapFactory.decodeFile(path, o), maxWidth, maxHeight);
	}

	public static Bitmap decode(InputStream in, float maxWidth, float maxHeight) {
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buf = new byte[16 * 1024];
			int n;
			// The stream is closed in finally on both paths; a read error returns null.
			while ((n = in.read(buf)) >= 0) {
				os.write(buf, 0, n);
			}
			return decode(os.toByteArray(), maxWidth, maxHeight);
		} catch (IOException e) {
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	private static int sampleSize(int w, int h, float maxWidth, float maxHeight) {
		int sample = 1;
		// Doubles while the halved size still meets every set limit; with no limits it stays 1.
		// Example: 4000x3000 into 1000x1000 gives 2000x1500 at sample 2, then 1000x750 fails the
		// height, so sample is 2.
		while ((maxWidth > 0 || maxHeight > 0)
				&& (maxWidth <= 0 || w / (sample * 2) >= maxWidth)
				&& (maxHeight <= 0 || h / (sample * 2) >= maxHeight)) {
			sample *= 2;
		}
		return sample;
	}

	private static Bitmap fit(Bitmap bitmap, float maxWidth, float maxHeight) {
		if (bitmap == null) {
			return null;
		}
		float scale = 1;
		// The width is checked first, then the height check uses the already-scaled height, so the
		// smaller factor wins. Example: 2000x1500 into 1000x1000 gives 0.5 from the width, 750
		// fits the height, and the result is 1000x750.
		if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
			scale = maxWidth / bitmap.getWidth();
		}
		if (maxHeight > 0 && bitmap.getHeight() * scale > maxHeight) {
			scale = maxHeight / bitmap.getHeight();
		}
		// Never scales up; the decoded bitmap is returned as is.
		if (scale >= 1) {
			return bitmap;
		}
		// Each side is at least 1 pixel after rounding.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}
}
