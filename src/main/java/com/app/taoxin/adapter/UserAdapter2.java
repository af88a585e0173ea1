package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.FriendHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.common.proto.SUser;

import java.util.List;

/**
 * Shows each SUser in a FriendHolder row, with one row layout for all positions.
 */
public class UserAdapter2 extends c_2<SUser> {
	public UserAdapter2(Context context, List<SUser> binder) {
		super(context, binder);
	}
	@Override
	public View a(int position, View convertView, ViewGroup parent) {
		SUser item = this.c(position);
		
		// Reused views skip creation, so bind must overwrite everything the earlier user left in
		// the holder.
		if (convertView == null) {
			convertView = FriendHolder.create(this.e(), parent);
		}
		FriendHolder holder = (FriendHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}
}
