/*
 * Shows a paged list of nearby activities, built from AppConfig's stored latitude and longitude,
 * under a focus-image header, and puts a create button in the title bar. loaddata loads the list
 * only when a latitude is stored. For messages 112 and 10002, disposeMsg can set up the same query
 * later if no adapter exists yet.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.SocialActivityProvider;
import com.app.taoxin.item.FocusHeaderHolder;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.mdx.framework.activity.TitleAct;

public class FrgFujiaHuodong extends BaseFrg {
	public MPageListView mMPageListView;
	public View view_top;

	private void initView() {
		mMPageListView = (MPageListView) findViewById(2131755285);
		view_top = FocusHeaderHolder.create(getContext(), null);
		mMPageListView.addHeaderView(view_top);

		// The reload listener returns the fixed values 0 and false and does no work of its own.
		mMPageListView.setOnReLoad(new MListView.ReloadListener() {
			@Override
			public int getReloadType() {
				return 0;
			}

			@Override
			public boolean onReload() {
				return false;
			}

		});
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130968918);
		initView();
		loaddata();
	}

	public void loaddata() {
		// An empty latitude skips the setup entirely, so the list has no data format or API until
		// a later message supplies them.
		if (!TextUtils.isEmpty(AppConfig.latitude)) {
			mMPageListView.setDataFormat(new SocialActivityProvider());
			mMPageListView.setApiUpdate(ProtoFactory.createNearbyActivity().prepare(
					AppConfig.latitude, AppConfig.longitude));
			mMPageListView.pullLoad();
		}
	}

	@Override
	public void disposeMsg(int what, Object msg) {
		super.disposeMsg(what, msg);
		switch (what) {
		// Message 0 falls through to pullLoad and uses whatever query is already set.
		case 0:

			break;
		case 112:
		case 10002:
			// An existing adapter means the query is already set, so these messages neither
			// rebuild it nor pull again.
			if (mMPageListView.getListAdapter() != null) {
				return;
			}
			mMPageListView.setDataFormat(new SocialActivityProvider());
			mMPageListView.setApiUpdate(ProtoFactory.createNearbyActivity().prepare(
					AppConfig.latitude, AppConfig.longitude));
			break;
		default:
			// Any other message returns before pullLoad.
			return;
		}
		mMPageListView.pullLoad();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("附近活动");
		mHeadlayout.setRightBacgroud(2130838103);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Creating an activity needs a user id; without one, the login screen opens
				// instead.
				if (TextUtils.isEmpty(AppConfig.userId)) {
					AppConfig.toLogin(getContext());
				} else {
                    ActivityLauncher.startActivity(getContext(),
                            FrgCreateHuodong.class, TitleAct.class);
				}
			}
		});
	}
}
