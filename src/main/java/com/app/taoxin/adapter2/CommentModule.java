/*
 * Adapter row that passes a mid string and a CommentList to a CommentSummaryHolder. Its view is
 * made only if none is recycled, and both values are rebound on each call.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.CommentSummaryHolder;
import com.app.taoxin.model2.CommentList;
import com.mdx.framework.adapter.AdapterItem;

public class CommentModule extends AdapterItem<CommentList> {

	public CommentList comments;
	/**
	 * The constructor always replaces this empty default, so a null mid argument leaves the field
	 * null.
	 */
	public String mid = "";

	public CommentModule(String mid, CommentList comments) {
		this.viewType = 8041;
		this.mid = mid;
		this.comments = comments;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = CommentSummaryHolder.create(context, null);
		CommentSummaryHolder holder = (CommentSummaryHolder) convertView.getTag();
		holder.setData(mid, comments);
		return convertView;
	}

}
