package com.daltetia.ouyu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mdx.framework.util.ActivityLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The ouyu module's hooks into the app (set by FrgCxHome) and small helpers. The logged-in user is
 * the app's com.app.taoxin.AppConfig.userId.
 */
public class AppUtil {

    public interface StringListener {
        void handle(String value);
    }

    public interface ObjectCallback {
        void onResult(Object value);
    }

    /** False while the ouyu main screen is shown. */
    public static boolean syncEnabled = true;
    /** Opens a group's linked activity by the group id. */
    public static StringListener stringHandler;
    /** Opens a user's profile by the user id. */
    public static StringListener stringListener;
    /** Gets the ouyu title bar (item.Headlayout) of the encounter screen to add the app's buttons. */
    public static ObjectCallback objectCallback;

    public static void hideKeyboard(Activity activity, View view) {
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static byte[] readFileBytes(String path) {
        return ActivityLauncher.readFile(new File(path));
    }

    /** The image file scaled to at most 800 px a side, as JPEG bytes. */
    public static byte[] compressBitmap(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 800) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(path, o);
        if (bmp == null) {
            return readFileBytes(path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
