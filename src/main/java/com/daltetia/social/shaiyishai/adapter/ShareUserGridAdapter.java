package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.item.ShareUserItemView;
import com.daltetia.social.shaiyishai.item.ShareUserPairView;

import java.util.ArrayList;
import java.util.List;

public class ShareUserGridAdapter extends ArrayItemAdapter<SShareUser> {
	private String id;
	private List<Object> rows;

	public ShareUserGridAdapter(Context context, String id, List<SShareUser> arrayList) {
		super(context, arrayList);
		this.id = id;
		// Rows are built once, here: the first user alone, then pairs. Five users give [u0,
		// [u1,u2], [u3,u4]] and four give [u0, [u1,u2], [u3,null]]. With zero users, rows
		// stays empty.
		rows = new ArrayList<Object>();

		List<SShareUser> items = arrayList;
		if (items != null && items.size() > 0) {
			rows.add(items.get(0));
			for (int i = 1; i < items.size(); i = i + 2) {
				if (i + 1 >= items.size()) {
					rows.add(new SShareUser[] { items.get(i), null });
				} else {
					rows.add(new SShareUser[] { items.get(i), items.get(i + 1) });
				}
			}
		}

	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		LinearLayout view;
		// Row 0 holds a single SShareUser and later rows hold an array. The casts below depend on
		// that layout.
		if (position == 0) {
			view = new ShareUserItemView(getContext());
		} else {
			view = new ShareUserPairView(getContext());
		}

		if (position == 0) {
			((ShareUserItemView) view).bind(id, 0, java.util.Collections.singletonList((SShareUser) rows.get(position)));
			// the top photo sends its item, as the pair rows' photos do: the page looks it up in its list
			final Object top = rows.get(position);
			view.findViewById(R.id.mimage).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FrameworkInit.executor.send(id, 100, top);
				}
			});
		} else {
			((ShareUserPairView) view).bind(id, (SShareUser[]) rows.get(position));
		}
		return view;
	}

	@Override
	public int getCount() {
		return rows.size();
	}
}
