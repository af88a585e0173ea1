package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CommentHolder5;
import com.mdx.framework.adapter.c_2;
import com.daltetia.fx.proto.MGetStoreComment;

import java.util.List;

public class StoreCommentAdapter extends c_2<MGetStoreComment> {

	/**
	 * The "" default is always overwritten by the constructor, so a null argument leaves it null.
	 * It is public, so changes reach only rows bound afterwards.
	 */
	public String query = "";
	public StoreCommentAdapter(Context context,String query, List<MGetStoreComment> binder) {
		super(context, binder);
		this.query = query;
	}
	
	@Override
	public View a(int position, View convertView, ViewGroup parent) {
		MGetStoreComment item = this.c(position);
		if (convertView == null) {
			convertView = CommentHolder5.create(this.e(), parent);
		}
		CommentHolder5 holder = (CommentHolder5) convertView.getTag();
		holder.bind(query,item);
		return convertView;
	}

}
