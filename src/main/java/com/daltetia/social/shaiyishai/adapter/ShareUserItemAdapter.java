/*
 * Shows each share user in an ItemShaiyishai4 row, reusing recycled rows. It passes the item id,
 * the label flag fixed in the constructor, the position and that user.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.item.ItemShaiyishai4;

import java.util.List;

public class ShareUserItemAdapter extends ArrayItemAdapter<SShareUser> {
	private String id;
	private boolean showLabel;

	public ShareUserItemAdapter(Context context, String id, boolean showLabel, List<SShareUser> arrayList) {
		super(context, arrayList);
		this.id = id;
		this.showLabel = showLabel;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ItemShaiyishai4 itemView;
		// The cast assumes every recycled row is an ItemShaiyishai4.
		if (convertView == null) {
			itemView = new ItemShaiyishai4(getContext());
		} else {
			itemView = (ItemShaiyishai4) convertView;
		}
		// Reused rows are bound again on every call, so bind must reset anything the previous user
		// set.
		itemView.bind(id, showLabel, position, getItemAt(position));
		return itemView;
	}
}
