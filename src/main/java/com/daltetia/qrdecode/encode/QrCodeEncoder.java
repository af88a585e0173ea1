/*
 * Both creators have zxing encode the content into a BitMatrix and share toBitmap. It paints each
 * set module black and each clear one white into an opaque ARGB_8888 bitmap of the matrix's size.
 * The QR code asks for UTF-8 and a quiet zone one module wide; the bar code uses zxing's default
 * hints.
 */
package com.daltetia.qrdecode.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.UnsupportedEncodingException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Black-on-white code bitmaps drawn with zxing: a square QR code and a CODE_128 bar code.
 */
public class QrCodeEncoder {
    public static Bitmap createQrCode(String content, int size) throws WriterException, UnsupportedEncodingException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
    }

    public static Bitmap createBarCode(String content, Integer width, Integer height) throws WriterException {
        // Width and height are unboxed to int here, so a null argument throws a
        // NullPointerException.
        return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height));
    }

    private static Bitmap toBitmap(BitMatrix m) {
        int w = m.getWidth(), h = m.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                pixels[y * w + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
