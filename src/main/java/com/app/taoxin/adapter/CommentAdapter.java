/*
 * Shows MComment items in CommentHolder4 rows, filling each through the holder's bindComment.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CommentHolder4;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MComment;

import java.util.List;

public class CommentAdapter extends ArrayItemAdapter<MComment> {
	public CommentAdapter(Context context, List<MComment> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MComment item = this.getItemAt(position);
		
		// A row is created only when the list has none to recycle; the holder kept in its tag is
		// then refilled with this position's comment.
		if (convertView == null) {
			convertView = CommentHolder4.create(this.getContext(), parent);
		}
		CommentHolder4 holder = (CommentHolder4) convertView.getTag();
		holder.bindComment(item);
		return convertView;
	}

}
