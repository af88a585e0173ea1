/*
 * Shows image strings in ImageHolder6 rows. Tapping a row opens a PhotoShow over the adapter's
 * item list for the tapped image.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ImageHolder6;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.dialog.PhotoShow;

import java.util.List;

public class PhotoAdapter extends ArrayItemAdapter<String> {

	public PhotoAdapter(Context context, List<String> array) {
		super(context, array);
	}

	@Override
	public View createItemView(final int position, View convertView, ViewGroup parent) {
		final String item = getItemAt(position);
		if (convertView == null) {
			convertView = ImageHolder6.create(getContext(), parent);
		}
		((ImageHolder6) convertView.getTag()).bind(item);

		// Set on every bind, so a recycled row opens the image it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the adapter's full list from getItems() together with the tapped item.
				PhotoShow handle = new PhotoShow(getContext(), getItems(), item);
				handle.show();
			}
		});

		return convertView;
	}
}
