package com.mdx.framework.widget.getphoto;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The device's images (MediaStore, newest first) and a grid that shows them; selected ones (if a
 * set is given) are dimmed.
 */
public class DeviceImages {

	public static List<String> query(Context context) {
		List<String> paths = new ArrayList<String>();
		Cursor c = null;
		try {
			c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
			while (c != null && c.moveToNext()) {
				if (c.getString(0) != null) {
					paths.add(c.getString(0));
				}
			}
		} catch (Exception e) {
			// no access to the device's images: an empty list
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return paths;
	}

	public static GridView grid(final Context context, final List<String> paths, final Set<String> selected) {
		GridView grid = new GridView(context);
		final int size = context.getResources().getDisplayMetrics().widthPixels / 3;
		grid.setNumColumns(3);
		grid.setBackgroundColor(Color.BLACK);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return paths.size();
			}

			@Override
			public Object getItem(int position) {
				return paths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				MImageView image = convertView instanceof MImageView ? (MImageView) convertView : new MImageView(context);
				image.setLayoutParams(new AbsListView.LayoutParams(size, size));
				image.setScaleType(MImageView.ScaleType.CENTER_CROP);
				image.setObj("file:" + paths.get(position));
				image.setAlpha(selected != null && selected.contains(paths.get(position)) ? 0.4f : 1f);
				return image;
			}
		});
		return grid;
	}
}
