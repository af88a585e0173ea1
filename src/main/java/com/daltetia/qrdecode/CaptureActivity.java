package com.daltetia.qrdecode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * The code scanner. The camera is a device this program can't reach, so the "camera frame" is an image file:
 * the intent's "image" extra, else the path in the system property "taoxin.scan.image". zxing decodes it and the
 * text goes back to the caller under "codedContent" with RESULT_OK; with no image or no code in it the scanner
 * closes with RESULT_CANCELED and no data.
 */
public class CaptureActivity extends Activity {
    public static final String EXTRA_IMAGE = "image", RESULT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_IMAGE);
        if (path == null) path = System.getProperty("taoxin.scan.image");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        String text = frame == null ? null : decode(frame);
        if (text != null) setResult(RESULT_OK, new Intent().putExtra(RESULT, text));
        else setResult(RESULT_CANCELED);
        finish();
    }

    /** The text of the code in the image, or null if there is none. */
    public static String decode(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
