package com.mdx.framework.widget.getphoto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mdx.framework.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Gets one photo: from the camera or from the device's images. Options: "aspectX"/"aspectY" crop to
 * that shape, "outputX"/"outputY" scale to that size (the result is then a new JPEG in the cache).
 * The listener gets the file path with the width and height, or nothing when the user cancels.
 */
public class PhotoPicker {

	public interface PhotoResultListener {
		void onPhotoResult(String path, int width, int height);
	}

	private final Context context;
	private final HashMap<String, Integer> options = new HashMap<String, Integer>();
	private PhotoResultListener listener;

	public PhotoPicker(Context context, View anchor) {
		this.context = context;
	}

	public void setOption(String name, int value) {
		options.put(name, value);
	}

	public void setListener(PhotoResultListener listener) {
		this.listener = listener;
	}

	public void show() {
		new AlertDialog.Builder(context).setItems(new String[] { "拍照", "从相册选择", "取消" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							deliver(Camera.take(context));
						} else if (which == 1) {
							pick();
						}
					}
				}).show();
	}

	/** Takes a photo at once, without the choice. */
	public void takePhoto() {
		deliver(Camera.take(context));
	}

	/** Picks from the device's images at once, without the choice. */
	public void pick() {
		final List<String> paths = DeviceImages.query(context);
		if (paths.isEmpty()) {
			Toast.makeText(context, "没有图片", Toast.LENGTH_SHORT).show();
			return;
		}
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		android.widget.GridView grid = DeviceImages.grid(context, paths, null);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				deliver(paths.get(position));
			}
		});
		dialog.setContentView(grid);
		dialog.show();
	}

	private void deliver(String path) {
		if (path == null || listener == null) {
			return;
		}
		try {
			int outX = value("outputX"), outY = value("outputY");
			int aspX = value("aspectX"), aspY = value("aspectY");
			if (outX > 0 && outY > 0) {
				path = crop(path, aspX > 0 && aspY > 0 ? aspX : outX, aspX > 0 && aspY > 0 ? aspY : outY, outX, outY);
			}
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, o);
			listener.onPhotoResult(path, o.outWidth, o.outHeight);
		} catch (Exception e) {
			Logger.error("system.run", e);
		}
	}

	private int value(String name) {
		Integer v = options.get(name);
		return v == null ? 0 : v;
	}

	/** Cuts the middle of the image to aspX:aspY, scales it to outX x outY and saves it as JPEG. */
	private String crop(String path, int aspX, int aspY, int outX, int outY) throws Exception {
		Bitmap src = BitmapFactory.decodeFile(path);
		if (src == null) {
			return path;
		}
		int w = src.getWidth(), h = src.getHeight();
		int cw = w, ch = w * aspY / aspX;
		if (ch > h) {
			ch = h;
			cw = h * aspX / aspY;
		}
		Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
		Bitmap out = Bitmap.createScaledBitmap(cut, outX, outY, true);
		File dir = new File(context.getCacheDir(), "photo");
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		FileOutputStream os = new FileOutputStream(file);
		try {
			out.compress(Bitmap.CompressFormat.JPEG, 90, os);
		} finally {
			os.close();
		}
		return file.getPath();
	}
}
