/*
 * Nearby group list: a category header sits above a paged list of groups requested with the
 * coordinates held in AppConfig. The category response reaches SSocialGroupCategory, which binds
 * it into the header's holder. A message with method 0 reloads the list. The header's right button
 * opens FrgFxCreateQunFirst.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.provider.ShareChatGroupProvider;
import com.app.taoxin.item.CategoryListHolder;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCategoryList;

public class FrgFxFujindequn extends BaseFrg {
	public MPageListView mMPageListView;
	public View view_top;

	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		// The header is inflated here, and its holder is reached later through the view's tag.
		view_top = CategoryListHolder.create(getContext(), null);
	}
	
	/**
	 * Requires view_top, so initView must have run before the response arrives.
	 */
	public void SSocialGroupCategory(ApiResult tag){
		MCategoryList mMMCategoryList = (MCategoryList) tag.getData();
		CategoryListHolder mCategoryListHolder = (CategoryListHolder) view_top.getTag();
		mCategoryListHolder.bind(mMMCategoryList);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_fujindequn);
		initView();
		loaddata();
	}
	
	@Override
	public void disposeMsg(int method, Object msg) {
		switch (method) {
		case 0:
			mMPageListView.reload();
			break;

		default:
			break;
		}
	}

	public void loaddata() {
		ProtoFactory.createSocialGroupCategory().request(getContext(), this, "SSocialGroupCategory");
		// The header is added before the data format is set and before the first load.
		mMPageListView.addHeaderView(view_top);
		mMPageListView.setDataFormat(new ShareChatGroupProvider());
		// Latitude and longitude are read when the request is built. Later changes in AppConfig
		// are not picked up until the request is rebuilt.
		mMPageListView.setApiUpdate(ProtoFactory.createSocialGroupList().withLocation(AppConfig.latitude, AppConfig.longitude));
		mMPageListView.pullLoad();
	}

	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle("");
		mHeadlayout.setRText("");
		// A tap on the right header text opens the group creation screen.
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), FrgFxCreateQunFirst.class, TitleAct.class);
			}
		});
	}
}
