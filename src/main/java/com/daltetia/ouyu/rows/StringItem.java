package com.daltetia.ouyu.rows;

import android.content.Context;
import android.view.View;

import com.daltetia.ouyu.item.TribeInfoHolder;
import com.mdx.framework.adapter.AdapterItem;

/** The head row of creating a tribe (FrgCreattribe): the typed name (text), description (extra) and uploaded photo (img). */
public class StringItem extends AdapterItem<String> {
	private String extra;
	private String img;

	public StringItem() {
		this.viewType = 0;
	}

	public String getText() {
		return data;
	}

	public void setText(String text) {
		this.data = text;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setImg(String img) {
		this.img = img;
	}

	@Override
	public View createView(Context context, View view) {
		if (view == null || !(view.getTag() instanceof TribeInfoHolder)) {
			view = TribeInfoHolder.create(context, null);
		}
		((TribeInfoHolder) view.getTag()).bind(this, null);
		return view;
	}
}
