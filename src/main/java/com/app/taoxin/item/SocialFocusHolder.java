/*
 * Builds the social home header: a focus carousel plus five text entries, each opening a screen
 * through onClick by view id. Building the views at once requests the focus list with the value
 * 15. The SocialFocus callback fills the carousel with a FocusAdapter2, and loadFocus sends the
 * same request again. The nearby entry needs a known latitude, and the ouyu entry needs a
 * logged-in user id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.FocusAdapter2;
import com.app.taoxin.frg.FrgFxFujindequn;
import com.app.taoxin.frg.FrgTxFriendList;
import com.app.taoxin.frg.FrgYueHui;
import com.mdx.framework.widget.banner.CirleCurr;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.ouyu.act.ActOuyusplash;
import com.daltetia.psocial.R;
import com.daltetia.social.shaiyishai.frg.ShareIndexFrg;

public class SocialFocusHolder extends BaseHolder {

	public CirleCurr circleView;
	public TextView friendsEntry, nearbyEntry, yueHuiEntry, ouyuEntry;
	public TextView shareEntry;

	public SocialFocusHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		bindViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.holder_social_focus, null);
		rootView.setTag(new SocialFocusHolder(rootView));
		return rootView;
	}

	private void bindViews() {
		rootView.setTag(this);
		circleView = (CirleCurr) this.rootView.findViewById(R.id.mCirleCurr);
		friendsEntry = (TextView) this.rootView
				.findViewById(R.id.rl_friends_entry);
		nearbyEntry = (TextView) this.rootView
				.findViewById(R.id.rl_nearby_entry);
		yueHuiEntry = (TextView) this.rootView
				.findViewById(R.id.rl_meet_entry);
		ouyuEntry = (TextView) this.rootView.findViewById(R.id.rl_ouyu_entry);
		shareEntry = (TextView) this.rootView
				.findViewById(R.id.rl_share_entry);
		friendsEntry.setOnClickListener(this);
		nearbyEntry.setOnClickListener(this);
		yueHuiEntry.setOnClickListener(this);
		ouyuEntry.setOnClickListener(this);
		shareEntry.setOnClickListener(this);
		// Sent during construction, so each create starts one load; the reply goes to SocialFocus
		// by this name.
		ProtoFactory.getSocialFocusApi().load(context, this, "SocialFocus",  (double)15);
	}

	/**
	 * Each reply sets a new adapter, replacing whatever the carousel showed before.
	 */
	public void SocialFocus(MFocusList list, ApiResult result) {
		circleView.setAdapter(new FocusAdapter2(context, list.focus));
	}

	/**
	 * Sends the same request as construction does, and the result also arrives in SocialFocus.
	 */
	public void loadFocus() {
		ProtoFactory.getSocialFocusApi().load(context, this, "SocialFocus", 15.0);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_friends_entry) {
			ActivityLauncher.startActivity(context, FrgTxFriendList.class,
					TitleAct.class);

		} else if (v.getId() == R.id.rl_nearby_entry) {
			// Nearby needs a known location. While AppConfig.latitude is empty, only a toast is
			// shown and nothing opens.
			if (TextUtils.isEmpty(AppConfig.latitude)) {
				ActivityLauncher.showToast("暂未获取到当前位置",
						context);
				return;
			}
			ActivityLauncher.startActivity(context,
					FrgFxFujindequn.class, TitleAct.class);

		} else if (v.getId() == R.id.rl_meet_entry) {
			ActivityLauncher.startActivity(context, FrgYueHui.class,
					TitleAct.class);

		} else if (v.getId() == R.id.rl_ouyu_entry) {
			// A non-empty AppConfig.userId counts as logged in; without it, AppConfig.toLogin is
			// called and the splash activity is not started.
			if (!TextUtils.isEmpty(AppConfig.userId)) {
				Intent intent = new Intent(context,
						ActOuyusplash.class);
				// Started with a plain Intent on the view's context, not through ActivityLauncher
				// like the other entries.
				context.startActivity(intent);
			} else {
				AppConfig.toLogin(context);
			}
		} else if (v.getId() == R.id.rl_share_entry) {
			// Only the share entry is hosted in NoTitleAct; every other entry uses TitleAct.
			ActivityLauncher.startActivity( context, ShareIndexFrg.class,
					NoTitleAct.class);
		}
	}
}
