/*
 * Shows one invited-member row using the same MInviteIncomeLog model as the income row. create
 * inflates the layout and tags it with the holder, and findViews caches the avatar, the text views
 * and the container. bind copies the avatar, nickname, info, creation time and total into them.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MInviteIncomeLog;

public class InviteMemberHolder extends BaseHolder {
	
	public MImageView avatar;
	public TextView nicknameText;
	public TextView infoText;
	public LinearLayout container;
	public TextView timeText;
	public TextView totalText;
	
	public InviteMemberHolder(View root) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969174, null);
		InviteMemberHolder viewHolder = new InviteMemberHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		this.avatar = (MImageView) this.rootView.findViewById(2131757446);
		this.nicknameText = (TextView) this.rootView.findViewById(2131757448);
		this.infoText = (TextView) this.rootView.findViewById(2131757449);
		this.container = (LinearLayout) this.rootView.findViewById(2131757447);
		this.timeText = (TextView) this.rootView.findViewById(2131757450);
		this.totalText = (TextView) this.rootView.findViewById(2131757451);
	}
	
	public void bind(MInviteIncomeLog log){
		// Circle mode is set on every bind rather than once in findViews, so each reused row
		// applies it again before the avatar value is handed over.
		this.avatar.setCircle(true);
		this.avatar.setObj(log.headimg);
		this.nicknameText.setText(log.nickname);
		this.infoText.setText(log.info);
		// The creation time is shown on its own here, unlike the income row, which appends info to
		// it.
		this.timeText.setText(log.createTime);
		this.totalText.setText(log.total);
	}
}
