/*
 * Each ticked state lives in the item rather than in its view, so it is kept when rows are
 * recycled; createView makes a new FriendHolder view only when the given view carries another kind
 * of holder, then binds this item and its user.
 */
package com.daltetia.ouyu.rows;

import android.content.Context;
import android.view.View;

import com.daltetia.common.proto.SUser;
import com.daltetia.ouyu.item.FriendHolder;
import com.mdx.framework.adapter.AdapterItem;

/** A friend row that can be ticked (FrgCreattribe picks the members of a tribe). */
public class UserItem extends AdapterItem<SUser> {
	private boolean selected;

	public UserItem(SUser user) {
		this.data = user;
		this.viewType = 1;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public View createView(Context context, View view) {
		if (view == null || !(view.getTag() instanceof FriendHolder)) {
			view = FriendHolder.create(context, null);
		}
		((FriendHolder) view.getTag()).bind(this, data);
		return view;
	}
}
