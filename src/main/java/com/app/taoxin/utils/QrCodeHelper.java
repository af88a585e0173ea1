/*
 * Renders text as a QR code bitmap of the requested size, optionally with a logo pasted over its
 * centre. The logo is scaled to a fifth of the width and height. ZXing encodes the text at error
 * correction level H so the covered modules can still be read. Each pixel is then taken from the
 * logo inside the centre box, or set black or white from the bit matrix outside it.
 */
package com.app.taoxin.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeHelper {

    public static Bitmap createQrBitmap(String url, Bitmap logo, int width, int height) throws WriterException {
        Bitmap bitmap = null;
        int logoHeight = 0;
        int logoWidth = 0;
        Matrix matrix = new Matrix();

        if (logo != null) {
            float scaleWidth = width * 0.2F;
            float scaleHeight = 0.2F * height;
            // Maps the logo to 20% of the output; e.g. a 100x100 logo for a 300x300 code gives sx
            // = sy = 60 / 100 = 0.6 and a 60x60 copy.
            float sx = (scaleWidth / logo.getWidth());
            float sy = (scaleHeight / logo.getHeight());
            matrix.postScale(sx, sy);

            bitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo
                    .getHeight(), matrix, false);
            // Half sizes of the scaled copy, which bound the centre box around the code's
            // midpoint.
            logoHeight = bitmap.getHeight() / 2;
            logoWidth = bitmap.getWidth() / 2;
        } else {
            // placeholder only; with a zero logo size it is never sampled
            bitmap = Bitmap.createBitmap(1, 1, Config.ARGB_8888);
        }

        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Keeps a one-module quiet zone around the code.
        hst.put(EncodeHintType.MARGIN, 1);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix_ = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
        int h = matrix_.getHeight();
        int w = matrix_.getWidth();
        // The logo box uses halfWidth on x and halfHeight on y, so at 300x300 it covers x and y
        // strictly between 120 and 180.
        int halfHeight = h / 2;
        int halfWidth = w / 2;
        // 生成二维矩阵,遍历得到像素生成bitmap
        int[] pixels = new int[h * w];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x > halfWidth - logoWidth && x < halfWidth + logoWidth && y > halfHeight - logoHeight
                        && y < halfHeight + logoHeight) {
                    // Shifts the coordinate into the logo; e.g. at 300x300 with halfWidth 150 and
                    // logoWidth 30, x = 121 reads logo x 1.
                    pixels[y * w + x] = bitmap.getPixel(x - halfWidth + logoWidth, y - halfHeight
                            + logoHeight);
                } else {
                    if (matrix_.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
        }

        // 生成二维码图片的格式
        bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

}
