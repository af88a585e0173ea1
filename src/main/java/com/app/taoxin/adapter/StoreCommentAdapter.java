/*
 * Shows MGetStoreComment items in CommentHolder5 rows. Each holder gets the query text fixed at
 * construction together with its comment.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CommentHolder5;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MGetStoreComment;

import java.util.List;

public class StoreCommentAdapter extends ArrayItemAdapter<MGetStoreComment> {

	/**
	 * Starts as an empty string and is replaced by whatever the constructor receives, so every row
	 * is bound with that same query.
	 */
	public String query = "";
	public StoreCommentAdapter(Context context,String query, List<MGetStoreComment> binder) {
		super(context, binder);
		this.query = query;
	}
	
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MGetStoreComment item = this.getItemAt(position);
		if (convertView == null) {
			convertView = CommentHolder5.create(this.getContext(), parent);
		}
		CommentHolder5 holder = (CommentHolder5) convertView.getTag();
		// The query is passed first and the comment second, matching the order of the holder's
		// bind parameters.
		holder.bind(query,item);
		return convertView;
	}

}
