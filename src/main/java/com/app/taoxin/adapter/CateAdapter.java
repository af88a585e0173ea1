/*
 * Renders MCate entries through CateIconHolder, inflating a row only when none is recycled and
 * rebinding on each call so reused rows show the current category.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateIconHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCate;

import java.util.List;

public class CateAdapter extends ArrayItemAdapter<MCate> {
	public CateAdapter(Context context, List<MCate> items) {
		super(context, items);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final MCate item = getItemAt(i);
		if (view == null) {
			view = CateIconHolder.create(getContext(), viewGroup);
		}
		// The view's tag must hold the CateIconHolder set up by create, or this cast fails.
		CateIconHolder c = (CateIconHolder) view.getTag();
		c.bind(item);
		return view;
	}
}
