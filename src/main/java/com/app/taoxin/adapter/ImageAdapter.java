/*
 * Shows each NamedItem's name as the source of an inflated MImageView cell, and routes every
 * cell's click through the one shared ImageClickListener to handleClick.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.app.taoxin.model2.NamedItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MImageView;

import java.util.List;

public class ImageAdapter extends ArrayItemAdapter<NamedItem> {
	public ImageAdapter(Context context, List<NamedItem> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			// The layout's root must be an MImageView, because the view is cast to one below; it
			// is inflated with no parent.
			view = LayoutInflater.from(getContext()).inflate(R.layout.view_inch_image_2, null);
		}
		((MImageView) view).setObj(getItemAt(i).getName());
		view.setOnClickListener(ImageClickListener.getInstance());
		return view;
	}

	/**
	 * Called by the shared ImageClickListener with the tapped cell view.
	 */
	static void handleClick(View v) {
	}
}
