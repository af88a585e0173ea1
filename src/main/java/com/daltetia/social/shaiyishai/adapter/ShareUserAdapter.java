/*
 * Shows each share user in a ShareUserItemView, reusing recycled rows, and binds it with the item
 * id, its position and the whole user list.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.item.ShareUserItemView;

import java.util.List;

public class ShareUserAdapter extends ArrayItemAdapter<SShareUser> {
	private String id;
	
	public ShareUserAdapter(Context context, String id, List<SShareUser> arrayList) {
		super(context, arrayList);
		this.id=id;
	}
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		ShareUserItemView itemView;
		if (convertView == null) {
			itemView = new ShareUserItemView(getContext());
		} else {
			itemView = (ShareUserItemView) convertView;
		}
		// The row gets the full list and picks its user by position, so the list must not change
		// underneath it.
		itemView.bind(id, position, getItems());
		return itemView;
	}
}
