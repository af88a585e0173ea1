package com.daltetia.ouyu.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.common.proto.SShareChatGroupUser;
import com.daltetia.ouyu.item.TribeUserHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

/**
 * The members of a group (FrgPersongroupinfo). For the owner the last cell is the "add member" button (the
 * screen appends an empty member for it) and members can be removed by a long press.
 */
public class GroupUserAdapter extends ArrayItemAdapter<SShareChatGroupUser> {
	private final String groupId;
	private final Fragment fragment;
	private boolean owner;
	private String tribeId;

	public GroupUserAdapter(Context context, List<SShareChatGroupUser> users, String groupId, Fragment fragment) {
		super(context, users);
		this.groupId = groupId;
		this.fragment = fragment;
	}

	public void setOwner(boolean owner) {
		this.owner = owner;
	}

	/** The IM tribe id of the group (the screen's "mid"); used for adding and removing members. */
	public void setTribeId(String tribeId) {
		this.tribeId = tribeId;
	}

	public void refresh() {
		notifyDataChanged();
	}

	@Override
	public View createItemView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = TribeUserHolder.create(getContext(), parent);
		}
		boolean addButton = owner && position == getCount() - 1;
		((TribeUserHolder) view.getTag()).bind(getItemAt(position), addButton, owner, position,
				tribeId != null ? tribeId : groupId, fragment);
		return view;
	}
}
