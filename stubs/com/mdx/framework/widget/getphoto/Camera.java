// Stands in for the device camera (the system camera app the photo picker would start): take()
// "shoots" a plain picture, a gray 640x480 JPEG stamped with the time, into the app's cache and
// returns its path.
package com.mdx.framework.widget.getphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Camera {

	public static String take(Context context) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.GRAY);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextSize(32);
			canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 40, 250, paint);
			File dir = new File(context.getCacheDir(), "camera");
			dir.mkdirs();
			File file = new File(dir, System.currentTimeMillis() + ".jpg");
			FileOutputStream os = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
			} finally {
				os.close();
			}
			return file.getPath();
		} catch (Exception e) {
			return null;
		}
	}
}
