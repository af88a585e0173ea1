/*
 * Builds each reply row as a new CommentItem bound with the item id, owner id, position and reply,
 * ignoring convertView. Whenever row 0 is built, it sends the first reply's id through
 * FrameworkInit.executor under the item id with code 100.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SReply;
import com.daltetia.social.shaiyishai.item.CommentItem;

import java.util.List;

public class ReplyAdapter extends ArrayItemAdapter<SReply> {
	private String id, ownerId;
	
	public ReplyAdapter(Context context, String id, String ownerId, List<SReply> arrayList) {
		super(context, arrayList);
		this.id = id;
		this.ownerId = ownerId;
	}
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		CommentItem itemView = new CommentItem(getContext());
		itemView.bind(id, position,ownerId, getItemAt(position));
		// The list may build row 0 many times, and each build sends the message again.
		if (position == 0) {
			String replyId = getItems().get(0).id;
			// 通知第一条回复的id
			FrameworkInit.executor.send(id, 100, replyId);
		}
		return itemView;
	}
}
