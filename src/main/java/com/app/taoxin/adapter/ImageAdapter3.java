/*
 * Shows each string item as an image. It inflates a single-image layout only for a new row and
 * passes the string to that row's MImageView.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

import java.util.List;

public class ImageAdapter3 extends ArrayItemAdapter<String> {

	public ImageAdapter3(Context context, List<String> array) {
		super(context, array);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String item = getItemAt(position);

		// check if it is a recycled view, if not inflate the view from a layout
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(2130969137, null);
		}
		// Looked up by id on every call, because no holder is cached in the view tag.
		MImageView imageView = (MImageView) convertView.findViewById(R.id.mMImageView);
		// The string goes to setObj unchanged, unlike the local-file adapters, which prepend a
		// file scheme.
		imageView.setObj(item);
		return convertView;
	}
}
