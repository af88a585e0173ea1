package com.daltetia.ouyu.rows;

import android.content.Context;
import android.view.View;

import com.daltetia.ouyu.item.UserChoiceHolder;
import com.mdx.framework.adapter.AdapterItem;

/** A choice row of the profile field picker (FrgUserinfoeditnext): its text, the field it belongs to, and whether it is chosen. */
public class ChatItem extends AdapterItem<String> {
	public boolean selected;
	private final String type;

	public ChatItem(String title, String type) {
		this.data = title;
		this.type = type;
		this.viewType = 0;
	}

	public String getTitle() {
		return data;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public View createView(Context context, View view) {
		if (view == null || !(view.getTag() instanceof UserChoiceHolder)) {
			view = UserChoiceHolder.create(context, null);
		}
		((UserChoiceHolder) view.getTag()).bind(this, data, type);
		return view;
	}
}
