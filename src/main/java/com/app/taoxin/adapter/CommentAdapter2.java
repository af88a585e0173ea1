/*
 * Shows CommentItem rows as ItemFangchanCommentLayout views, and passes every row the same title
 * string along with its own item.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.model2.CommentList.CommentItem;
import com.app.taoxin.view.ItemFangchanCommentLayout;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class CommentAdapter2 extends ArrayItemAdapter<CommentItem> {

	/**
	 * Shared by all rows; a change to it reaches a row only when that row is next bound.
	 */
	public String title ="";
	
	public CommentAdapter2(Context context, String t, List<CommentItem> array) {
		super(context, array);
		title = t;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = getItemAt(position);

		// A recycled view is cast straight to ItemFangchanCommentLayout, since this adapter only
		// creates that view type.
		if (convertView == null) {
			convertView = new ItemFangchanCommentLayout(getContext());
		}
		((ItemFangchanCommentLayout) convertView).bindData(title, item);
		return convertView;
	}
}
