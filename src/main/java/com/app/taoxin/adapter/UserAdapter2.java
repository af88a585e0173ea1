/*
 * Presents SUser entries in rows drawn by FriendHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.FriendHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SUser;

import java.util.List;

public class UserAdapter2 extends ArrayItemAdapter<SUser> {
	public UserAdapter2(Context context, List<SUser> binder) {
		super(context, binder);
	}
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		SUser item = this.getItemAt(position);
		
		// A row is created only when none is recycled; the holder from its tag is then bound to
		// the user at this position.
		if (convertView == null) {
			convertView = FriendHolder.create(this.getContext(), parent);
		}
		FriendHolder holder = (FriendHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}
}
