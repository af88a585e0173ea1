/*
 * Binds one visitor record (SSocialDateVisit) to the same item_user_info row used for applicants,
 * showing the avatar, nickname and an age-and-sex badge. bind() replaces the badge each time and
 * wires the avatar to hand the visitor's user id to DateListenerHub.
 */
package com.daltetia.social.yuehui.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SSocialDateVisit;
import com.daltetia.social.yuehui.DateListenerHub;
import com.daltetia.social.yuehui.R;

public class UserVisitHolder extends ViewHolderBase {
	public MImageView userHead;
	public TextView nickname;
	public LinearLayout infoLayout;

	public UserVisitHolder(View itemView) {
		this.itemView = itemView;
		context = this.itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parentView) {
		// With a null parent, the root's layout_* attributes in the XML are not applied, and
		// parentView goes unused.
		final View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_user_info, null);
		UserVisitHolder holder = new UserVisitHolder(itemView);
		itemView.setTag(holder);
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);
		userHead = (MImageView) itemView.findViewById(R.id.user_head);
		userHead.setCircle(true);
		infoLayout = (LinearLayout) itemView
				.findViewById(R.id.llayout_user_info);
		nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
	}

	public void bind(final SSocialDateVisit data) {
		userHead.setObj(data.user.headImg);
		nickname.setText(data.user.nickName);
		// Building the badge anew and clearing infoLayout before adding it keeps exactly one badge
		// per bind. The size of 10 is in scaled pixels.
		TextView ageAndSex = new TextView(context);
		ageAndSex.setTextColor(context.getResources().getColor(
				R.color.E1));
		ageAndSex.setTextSize(10);
		ageAndSex.setPadding(8, 0, 8, 0);
		ageAndSex.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		ageAndSex.setText(data.user.age);
		// Sex 0 or 1 selects the icon and background; anything else leaves only the age text.
		switch (data.user.sex) {
		case 0:
			ageAndSex.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.yh_ic_nvbai, 0, 0, 0);
			ageAndSex.setBackgroundResource(R.drawable.bg_nv);
			break;
		case 1:
			ageAndSex.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.yh_ic_nanbai, 0, 0, 0);
			ageAndSex.setBackgroundResource(R.drawable.bg_nan);
			break;
		default:
			break;
		}
		infoLayout.removeAllViews();
		infoLayout.addView(ageAndSex);
		// The listener captures this bind's record, so rebinding a reused row replaces it.
		userHead.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				DateListenerHub.notifyAction(context,data.user.userId);
			}
		});

	}

}
