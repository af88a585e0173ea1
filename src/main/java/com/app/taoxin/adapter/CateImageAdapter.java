/*
 * Renders MCateImg entries through CateImageHolder, creating a row only when none is recycled and
 * passing the current entry to setData on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateImageHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCateImg;

import java.util.List;

public class CateImageAdapter extends ArrayItemAdapter<MCateImg> {
	public CateImageAdapter(Context context, List<MCateImg> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final MCateImg item = getItemAt(i);
		if (view == null) {
			view = CateImageHolder.create(getContext(), viewGroup);
		}
		// The tag must be the CateImageHolder stored by create, or this cast fails.
		CateImageHolder c = (CateImageHolder) view.getTag();
		c.setData(item);
		return view;
	}
}
