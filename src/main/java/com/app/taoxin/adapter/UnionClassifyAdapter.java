/*
 * Renders MUnionClassify entries through ClassifyHolder, building a row only when none is passed
 * in for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ClassifyHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MUnionClassify;

import java.util.List;

public class UnionClassifyAdapter extends ArrayItemAdapter<MUnionClassify> {

	public UnionClassifyAdapter(Context _context, List<MUnionClassify> models) {
		super(_context, models);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		MUnionClassify unionClassify = getItemAt(i);
		if(view == null) view = ClassifyHolder.create(getContext(), viewGroup);
		// The cast relies on every row of this list carrying a ClassifyHolder in its tag.
		ClassifyHolder holder = (ClassifyHolder) view.getTag();
		holder.bind(unionClassify);
		return view;
	}
}
