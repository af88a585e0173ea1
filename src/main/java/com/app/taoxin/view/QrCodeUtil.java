/*
 * Renders text as a QR code bitmap at the requested square size using the ZXing writer with UTF-8
 * character encoding.
 */
package com.app.taoxin.view;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtil {
	public static Bitmap encodeQr(String content, int size) throws WriterException {
		final int BLACK = 0xff000000;

		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

		MultiFormatWriter writer = new MultiFormatWriter();
		// Encoding failures reach the caller as WriterException. Width and height are then taken
		// from the matrix rather than from size.
		BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Only set modules are painted black. Every other entry stays 0, which in
				// ARGB_8888 is fully transparent, not white.
				if (matrix.get(x, y)) {
					pixels[y * width + x] = BLACK;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
