package com.daltetia.ouyu.rows;

import android.content.Context;
import android.view.View;

import com.daltetia.ouyu.item.UserEditAddHolder;
import com.mdx.framework.adapter.AdapterItem;

/** The head row of the profile field picker; for "area" it opens typing one's own area. */
public class TipItem extends AdapterItem<String> {

	public TipItem(String type) {
		this.data = type;
		this.viewType = 1;
	}

	@Override
	public View createView(Context context, View view) {
		if (view == null || !(view.getTag() instanceof UserEditAddHolder)) {
			view = UserEditAddHolder.create(context, null);
		}
		((UserEditAddHolder) view.getTag()).bind(data);
		return view;
	}
}
