/*
 * Shows each message in a MessageItem, reusing the recycled row when there is one and filling it
 * with setData.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SShareMessage;
import com.daltetia.social.shaiyishai.item.MessageItem;

import java.util.List;

public class ShareMessageAdapter extends ArrayItemAdapter<SShareMessage> {
	public ShareMessageAdapter(Context context, List<SShareMessage> arrayList) {
		super(context, arrayList);
	}
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MessageItem itemView;
		// The cast assumes every recycled row is a MessageItem, so this adapter uses a single view
		// type.
		if (convertView == null) {
			itemView = new MessageItem(getContext());
		} else {
			itemView = (MessageItem) convertView;
		}
		// setData must overwrite every field, because a reused row still shows its last message.
		itemView.setData(getItemAt(position));
		return itemView;
	}
}
