/*
 * Binds one reply (SSocialDateReply) to a comment row showing the avatar, formatted content, time
 * and nickname. The reply button posts the reply through FrameworkInit.executor to the receiver
 * named "FrgAppointmentDetail" with code 101. Tapping the avatar passes the replier's user id to
 * DateListenerHub. The tag argument names the screen hosting the row and decides whether the reply
 * button is hidden.
 */
package com.daltetia.social.yuehui.holder;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SSocialDateReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.social.yuehui.DateListenerHub;
import com.daltetia.social.yuehui.DateTextUtils;
import com.daltetia.social.yuehui.R;

public class CommentHolder extends ViewHolderBase {
	public MImageView userHead;
	public TextView content;
	public TextView time;
	public TextView nickname;
	public ImageView replyButton;

	public CommentHolder(View itemView) {
		this.itemView = itemView;
		context = this.itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parentView) {
		// A null parent means the root's layout_* attributes are ignored. The holder is kept as
		// the view's tag.
		final View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_yh_comment, null);
		CommentHolder holder = new CommentHolder(itemView);
		itemView.setTag(holder);
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);
		userHead = (MImageView) itemView.findViewById(R.id.user_head);
		userHead.setCircle(true);
		content = (TextView) itemView.findViewById(R.id.tv_content);
		time = (TextView) itemView.findViewById(R.id.tv_time);
		replyButton = (ImageView) itemView.findViewById(R.id.reply);
		nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
	}

	public void bind(final SSocialDateReply data, String tag) {
		// This bind has no try block, so a reply without a user throws out of bind.
		userHead.setObj(data.user.headImg);
		content.setText(DateTextUtils.buildReplyText(new STopic(), data, context, true));
		time.setText(data.time);
		nickname.setText(data.user.nickName);
		replyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FrameworkInit.executor.send("FrgAppointmentDetail", 101, data);
			}
		});
		// On either of these two screens the button is set to GONE; any other tag leaves its
		// visibility unchanged.
		if ("FrgMyAppointmentDetail".equals(tag)||"FrgAppointmentDetail".equals(tag)) {
			replyButton.setVisibility(View.GONE);
		}
		userHead.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				DateListenerHub.notifyAction(context, data.user.userId);
				
			}
		});
	}

}
