/*
 * Binds a two-image home item: tapping the first image navigates by slot 1 of the HomeIconConfig,
 * and tapping the second navigates by slot 2 unless slot 2's type is 3. For type 3 it asks for
 * login, sends a user lookup request and lets weikan read the reply, which either opens FrgWeikan
 * or shows the server's message as a toast.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgWeikan;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;

// 微看一种特殊的 Item
public class WeikanHolder extends BaseHolder {

	public WeikanHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	public MImageView imageMain;
	public MImageView imageSide;
	public LinearLayout container;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969269, null);
		v.setTag(new WeikanHolder(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		container = (LinearLayout) rootView.findViewById(R.id.container);
		imageMain = (MImageView) rootView.findViewById(R.id.mMImageView_2);
		imageSide = (MImageView) rootView.findViewById(R.id.mMImageView);
	}

	public void bind(HomeIconConfig homeIconConfig)
	{
		this.imageMain.setObj(homeIconConfig.getIcon1());
		this.imageSide.setObj(homeIconConfig.getIcon2());

		this.imageMain.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int type = homeIconConfig.getType1();
				String value = homeIconConfig.getValue1();
				String title = homeIconConfig.getTitle1();
				NavItemHolder.navigate(context, type, value, title);
			}
		}));

		this.imageSide.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int type = homeIconConfig.getType2();
				String value = homeIconConfig.getValue2();
				String title = homeIconConfig.getTitle2();

				// Type 3 is caught here before navigate, which for type 3 would only ask for
				// login.
				if (type == 3) { // 微看
					com.app.taoxin.login.LoginHelper.requireLogin(context, new com.app.taoxin.login.LoginCallback() {
						@Override
						public void onLoggedIn(Context context, Object token) {
							// The callback's context shadows the holder's field and is the one
							// given to the request; the holder and the name weikan, the same as
							// the result method below, are also passed.
							ProtoFactory.createUserLookupRequest().load(context, WeikanHolder.this, "weikan", 9999.0d, 9999.0d, "");
						}
					});
				} else {
					NavItemHolder.navigate(context, type, value, title);
				}
			}
		}));
	}

	/**
	 * Acts only when the result code is 0 and data is non-null; then ret.code 1 opens FrgWeikan
	 * and any other ret.code shows ret.msg. Other result codes or null data leave the screen as it
	 * is.
	 */
	public void weikan(ApiResult result) {
		if (result.getCode() == 0) {
			if (result.getData() != null) {
				MRet ret = (MRet) result.getData();
				if (ret.code == 1) {
					ActivityLauncher.startActivity(context, FrgWeikan.class, TitleAct.class);
				} else {
					Toast.makeText(context, ret.msg, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
