/*
 * Builds each share item row as a new ShareItemView, ignoring convertView, and passes it its
 * position and the whole item list.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SShareItem;
import com.daltetia.social.shaiyishai.item.ShareItemView;

import java.util.List;

public class ShareItemAdapter extends ArrayItemAdapter<SShareItem> {

	public ShareItemAdapter(Context context, List<SShareItem> arrayList) {
		super(context, arrayList);
	}

	/**
	 * Overrides getView itself, so every call makes a fresh view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareItemView itemView = new ShareItemView(getContext());
		itemView.bind(position, getItems());
		return itemView;
	}
}
