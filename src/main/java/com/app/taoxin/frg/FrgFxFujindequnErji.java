/*
 * Lists groups near the user for one category. The launching intent carries the parent MCategory
 * as "data" and may carry a child MCate as "datason". cateCode is the child's id when one is
 * given, otherwise the parent's. Tapping the title opens a CategoryPopup built from the parent and
 * turns the arrow up. A method-3 message carrying the picked MCate swaps cateCode, the title and
 * the request, then reloads the list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.ShareChatGroupProvider;
import com.app.taoxin.view.CategoryPopup;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.ouyulib.R;

public class FrgFxFujindequnErji extends BaseFrg {
	public MPageListView mMPageListView;
	public LinearLayout mLinearLayout;
	public MCategory mMCategory;
	public MCate mMCate;
	public CategoryPopup mPopShowShaiXuan;
	/**
	 * Id of the category currently used in the list request. It is set in loaddata and replaced on
	 * each pick.
	 */
	public String cateCode;
	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_fujindequn_erji);
		mMCategory = (MCategory) getActivity().getIntent().getSerializableExtra("data");
		mMCate = (MCate) getActivity().getIntent().getSerializableExtra("datason");
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int method, Object msg) {
		switch (method) {
		case 3:
			// This local variable shadows the field, so the field keeps the category given at
			// launch.
			MCate mMCate = (MCate) msg;
			if (mMCate != null) {
				cateCode = mMCate.id;
				mMPageListView.setApiUpdate(ProtoFactory.createSocialGroupList().withLocationAndCategory(AppConfig.latitude, AppConfig.longitude, cateCode));
				mHeadlayout.tvTitle.setText(mMCate.title);
				mMPageListView.pullLoad();
			}
			// The popup is dismissed and the arrow reset whether or not a category came back.
			// mPopShowShaiXuan is created in setActionBar, which must have run before this
			// message.
			mPopShowShaiXuan.dismiss();
			mHeadlayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
			break;

		default:
			break;
		}
	}

	public void loaddata() {
		// Without "datason", cateCode takes mMCategory.id, and mMCategory must then be non-null.
		cateCode = mMCate != null ? mMCate.id : mMCategory.id;
		mMPageListView.setDataFormat(new ShareChatGroupProvider());
		mMPageListView.setApiUpdate(ProtoFactory.createSocialGroupList().withLocationAndCategory(AppConfig.latitude, AppConfig.longitude, cateCode));
		mMPageListView.pullLoad();
	}

	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
		// The popup is built once from the parent category passed in the intent.
		mPopShowShaiXuan = new CategoryPopup(getContext(), mHeadlayout, mMCategory);
		mHeadlayout.tvTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopShowShaiXuan.show();
				mHeadlayout.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_top, 0);
			}
		});
		// Same choice as cateCode: the child's title when present, otherwise the parent's.
		mHeadlayout.setTitle(mMCate != null ? mMCate.title : mMCategory.title);
	}
}
