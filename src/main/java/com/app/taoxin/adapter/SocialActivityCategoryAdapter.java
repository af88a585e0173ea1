/*
 * Shows MSocialActivityCategory items through CategoryItemHolder2, and opens FrgFenLeiHuodong in a
 * TitleAct when a row is tapped.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFenLeiHuodong;
import com.app.taoxin.item.CategoryItemHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.lcwh.proto.MSocialActivityCategory;

import java.util.List;

public class SocialActivityCategoryAdapter extends ArrayItemAdapter<MSocialActivityCategory> {

	public SocialActivityCategoryAdapter(Context _context, List<MSocialActivityCategory> models) { 
		super(_context, models);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		final MSocialActivityCategory item = getItemAt(i);

		if(view == null) view = CategoryItemHolder2.create(getContext(), viewGroup);
		CategoryItemHolder2 holder = (CategoryItemHolder2) view.getTag();
		holder.bindCategory( item);
		// Replacing the listener on each bind keeps a reused row from opening the category it held
		// before.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item's title goes under "title" and its code under "cateCode", read from the
				// item captured when this row was last bound.
				ActivityLauncher.startActivity(getContext(), FrgFenLeiHuodong.class, TitleAct.class, "title", item.title, "cateCode", item.code);
			}
		});
		return view;
	}
}
