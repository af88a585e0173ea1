/*
 * Shows SShareChatApply entries in ShareChatHolder rows. A tap on a row opens FrgTxFriendDetail
 * inside NoTitleAct and passes the entry's targetId under the key "id".
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgTxFriendDetail;
import com.app.taoxin.item.ShareChatHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.NoTitleAct;
import com.daltetia.common.proto.SShareChatApply;

import java.util.List;

public class ChatApplyAdapter extends ArrayItemAdapter<SShareChatApply> {
	public ChatApplyAdapter(Context context, List<SShareChatApply> binder) {
		super(context, binder);
	}
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		final SShareChatApply apply = this.getItemAt(position);
		
		if (convertView == null) {
			convertView = ShareChatHolder.create(this.getContext(), parent);
		}
		ShareChatHolder holder = (ShareChatHolder) convertView.getTag();
		holder.bind(apply);
		// The listener is set again on every bind and captures this call's apply, so a recycled
		// row opens the entry it now shows rather than the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgTxFriendDetail.class, NoTitleAct.class, "id",apply.targetId);
			}
		});
		return convertView;
	}
}
