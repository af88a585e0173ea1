/*
 * Shows one share-chat application row: image, name, and either a join button or a status text,
 * chosen by the apply state. Tapping join sends a ShareMeetAdd request with the bound apply id.
 * Its reply comes back to the ShareMeetAdd method by the name given to load, which shows a toast
 * and sends a message to FrgTxFriendList.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareChatApply;
import com.daltetia.psocial.R;

public class ShareChatHolder extends BaseHolder {

	public MImageView image;
	public TextView name;
	public Button joinButton;
	public TextView stateText;
	public SShareChatApply apply;

	public ShareChatHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(
				context).inflate(
				R.layout.holder_shoplist, null);
		rootView.setTag(new ShareChatHolder(rootView));
		return rootView;
	}

	private void bindViews() {
		rootView.setTag(this);
		image = (MImageView) rootView.findViewById(R.id.iv_img);
		name = (TextView) rootView.findViewById(R.id.tv_name);
		joinButton = (Button) rootView.findViewById(R.id.btn_join);
		stateText = (TextView) rootView.findViewById(R.id.tv_state);
		// The holder is itself the click listener, so onClick below must be able to tell the join
		// button by its id.
		joinButton.setOnClickListener(this);
	}

	public void bind(SShareChatApply item) {
		apply = item;
		image.setObj(apply.img);
		name.setText(apply.name);
		// State 1 shows the join button, and states 2 and 3 show a fixed label. Any other value
		// leaves both views as the last bind set them.
		switch (apply.state) {
		case 1:
			joinButton.setVisibility(View.VISIBLE);
			stateText.setVisibility(View.GONE);
			break;
		case 2:
			joinButton.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			stateText.setText("已添加");
			break;
		case 3:
			joinButton.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			stateText.setText("已拒绝");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// apply is read here, so bind must have run before the button can be tapped.
		if (v.getId() == R.id.btn_join) {
			ProtoFactory.createShareMeetAddApi().load(context, this, "ShareMeetAdd",
					apply.id);
		}
	}

	/**
	 * The name must match the "ShareMeetAdd" string passed to load in onClick.
	 */
	public void ShareMeetAdd(MRet ret, ApiResult api) {
		ActivityLauncher.showToast("添加好友请求发送成功", context);
		// Sends code 1 with no data to the target named "FrgTxFriendList" through the framework
		// executor.
		FrameworkInit.executor.send("FrgTxFriendList", 1, null);
	}
}
