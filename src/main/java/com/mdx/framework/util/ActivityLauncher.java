package com.mdx.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.mdx.framework.widget.getphoto.PhotoPicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens: a screen (MFragment class) in a host activity (TitleAct, NoTitleAct, ...). The fragment class goes in
 * the "className" extra, the key/value pairs as extras the screen reads from its activity's intent. Also toasts and
 * click wrapping, and photo picking.
 */
public class ActivityLauncher {
    private static final Map<String, String> DIRECTORIES = new HashMap<String, String>();

    public static Intent createIntent(Context context, Class<?> fragment, Class<?> activity, Object... extras) {
        Intent intent = new Intent(context, activity);
        if (fragment != null) {
            intent.putExtra("className", fragment.getName());
        }
        if (extras != null) {
            for (int i = 0; i + 1 < extras.length; i += 2) {
                putExtra(intent, String.valueOf(extras[i]), extras[i + 1]);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static Object[] pairs(Map<String, ?> extras) {
        Object[] kv = new Object[extras == null ? 0 : extras.size() * 2];
        int i = 0;
        if (extras != null) {
            for (Map.Entry<String, ?> entry : extras.entrySet()) {
                kv[i++] = entry.getKey();
                kv[i++] = entry.getValue();
            }
        }
        return kv;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            intent.putExtra(key, (String) null);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, value.toString());
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Short) {
            intent.putExtra(key, (Short) value);
        } else if (value instanceof Byte) {
            intent.putExtra(key, (Byte) value);
        } else if (value instanceof Character) {
            intent.putExtra(key, (Character) value);
        } else if (value instanceof String[]) {
            intent.putExtra(key, (String[]) value);
        } else if (value instanceof int[]) {
            intent.putExtra(key, (int[]) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            intent.putExtra(key, value.toString());
        }
    }

    /** Opens fragment in host activity with extras given as key, value, key, value, ... */
    public static void startActivity(Context context, Class<?> fragment, Class<?> activity, Object... extras) {
        context.startActivity(createIntent(context, fragment, activity, extras));
    }

    public static void startActivity(Context context, Class<?> fragment, Class<?> activity, Map<String, ?> extras) {
        startActivity(context, fragment, activity, pairs(extras));
    }

    /** The same with intent flags (e.g. Intent.FLAG_ACTIVITY_CLEAR_TOP). */
    public static void startActivity(Context context, int flags, Class<?> fragment, Class<?> activity,
            Object... extras) {
        Intent intent = createIntent(context, fragment, activity, extras);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Opens fragment in host activity for a result. The result comes to activity (an MActivity host), which hands it
     * to the screens it shows, so it reaches the screen that asked in its onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int requestCode, Class<?> fragment,
            Class<?> host, Object... extras) {
        activity.startActivityForResult(createIntent(activity, fragment, host, extras), requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, Class<?> fragment,
            Class<?> host, Map<String, ?> extras) {
        startActivityForResult(activity, requestCode, fragment, host, pairs(extras));
    }

    public static void showToast(CharSequence text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A click listener that forwards clicks to listener. */
    public static View.OnClickListener clickListener(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        };
    }

    /**
     * Lets the user take or choose a photo; listener gets its path. aspectX/aspectY crop it to that shape and
     * outputX/outputY scale it to that size (null or not above 0: left as is).
     */
    public static void getPhoto(Context context, PhotoPicker.PhotoResultListener listener, Integer aspectX,
            Integer aspectY, Integer outputX, Integer outputY) {
        PhotoPicker picker = new PhotoPicker(context, null);
        setOption(picker, "aspectX", aspectX);
        setOption(picker, "aspectY", aspectY);
        setOption(picker, "outputX", outputX);
        setOption(picker, "outputY", outputY);
        picker.setListener(listener);
        picker.show();
    }

    private static void setOption(PhotoPicker picker, String name, Integer value) {
        if (value != null && value > 0) {
            picker.setOption(name, value);
        }
    }

    /** Records the directory of a named cache (FrameworkInit registers its caches at start). */
    public static void register(String name, String path) {
        synchronized (DIRECTORIES) {
            DIRECTORIES.put(name, path);
        }
    }

    public static byte[] readFile(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** The bitmap cut to a circle of the given diameter (0: the bitmap's smaller side). */
    public static Bitmap toCircle(Bitmap bitmap, int size) {
        int side = size > 0 ? size : Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int crop = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - crop) / 2;
        int top = (bitmap.getHeight() - crop) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + crop, top + crop), new Rect(0, 0, side, side), paint);
        return out;
    }

    /** The bitmap scaled to width x height (0: as is) with corners rounded by radius. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int width, int height, int radius) {
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, w, h), paint);
        return out;
    }
}
