/*
 * Shows a list of user pairs, each entry a two-element array, building a new ShareUserPairView per
 * row bound with the item id.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.item.ShareUserPairView;

import java.util.List;

public class ShareUserPairAdapter extends ArrayItemAdapter<SShareUser[]> {
	private String id;
	
	public ShareUserPairAdapter(Context context, String id, List<SShareUser[]> arrayList) {
		super(context, arrayList);
		this.id = id;
	}
	/**
	 * Overrides getView and ignores convertView, so each call inflates a fresh pair view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareUserPairView itemView = new ShareUserPairView(getContext());
		itemView.bind(id, getItemAt(position));
		return itemView;
	}
}
