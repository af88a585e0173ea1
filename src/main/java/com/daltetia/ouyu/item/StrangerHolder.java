/*
 * Inflates a row for a stranger showing nickname and avatar; tapping the name opens that user's
 * profile. The holder is kept as the view tag so the adapter can reuse it.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.taobao.openimui.F;
import com.daltetia.common.proto.SUser;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.frg.FrgPersonmsginfo;

public class StrangerHolder extends BaseHolder {
	public TextView mname;
	public MImageView headItem;

	public StrangerHolder(View view) {
		itemView = view;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_ouyu_strangerlist, null);
		view.setTag(new StrangerHolder(view));
		return view;
	}

	private void initViews() {
		itemView.setTag(this);
		mname = (TextView) itemView.findViewById(R.id.itemstrangerlist_tvname);
		headItem = (MImageView) itemView.findViewById(R.id.iv_img);
	}

	public void bind(final SUser user) {
		mname.setText(user.nickName);
		headItem.setObj(user.headImg);
		// Only the name text gets a listener, so tapping the avatar does nothing.
		mname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When F.onPersonMsgInfoClick is set it receives the user id. Otherwise
				// FrgPersonmsginfo is launched in a NoTitleAct with the id under key "userid".
				if (F.onPersonMsgInfoClick != null) {
					F.onPersonMsgInfoClick.OnPersonMsgInfoClick(user.id);
				} else {
					ActivityLauncher.startActivity(context, FrgPersonmsginfo.class, NoTitleAct.class, "userid", user.id);
				}


			}
		});

	}
}
