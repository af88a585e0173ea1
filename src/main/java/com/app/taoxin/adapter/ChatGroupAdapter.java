/*
 * Lists SShareChatGroup entries in ShareChatGroupHolder rows. What a tap does depends on sendKey,
 * which is fixed when the adapter is built. If sendKey is null or empty, the tap opens the group's
 * tribe chat through the IM kit. Otherwise the tapped group is handed to the framework executor
 * under that key.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ShareChatGroupHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.daltetia.common.proto.SShareChatGroup;

import java.util.List;

public class ChatGroupAdapter extends ArrayItemAdapter<SShareChatGroup> {
	
	/**
	 * A null or empty value selects opening the chat on tap, and any other value selects sending
	 * the group.
	 */
	public String sendKey;
	
	public ChatGroupAdapter(Context context, List<SShareChatGroup> binder,String sendKey) {
		super(context, binder);
		this.sendKey=sendKey;
	};

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		final SShareChatGroup group = this.getItemAt(position);
		
		if (convertView == null) {
			convertView = ShareChatGroupHolder.create(this.getContext(), parent);
		}
		ShareChatGroupHolder holder = (ShareChatGroupHolder) convertView.getTag();
		holder.bind(group);
		// The listener is rebuilt per bind and captures this position's group, so recycled rows
		// act on the group they currently show.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(sendKey))
				{
					// The group id goes through Long.valueOf before it is given to the IM kit to
					// build the chat intent.
					Intent intent = LoginSampleHelper.getInstance().getIMKit().getTribeChattingActivityIntent(Long.valueOf(group.id));
					getContext().startActivity(intent);
				}else
				{
					com.mdx.framework.FrameworkInit.executor.send(sendKey,0,group);
				}
			}
		});
		
		return convertView;
	}

}
