/*
 * Shows a store's promotions: create reads the store id "mid" from the intent and sends a store
 * activity request. The result arrives at StoreAct, the callback named in the send call, which
 * fills the list through ActAdapter2.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.adapter.ActAdapter2;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MActList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgStoreHuodong extends BaseFrg {
	public MPageListView mMPageListView;
	private String mid;

	private void getStoreAct(String mid) {
		ProtoFactory.createStoreActApi().send(getActivity(),
				this, "StoreAct", mid);
	}

	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void StoreAct(MActList actList, com.mdx.framework.server.api.ApiResult response) {
		// The adapter is replaced only when the list is non-null and the response code is 0;
		// otherwise the list is left as it was.
		if (actList != null && response.getCode() == 0)
			mMPageListView.setAdapter(new ActAdapter2(getActivity(), actList.list));
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130969057);
		initView();
		loaddata();
	}

	public void loaddata() {
		mid = getActivity().getIntent().getStringExtra("mid");
		getStoreAct(mid);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		Headlayout mHeadlayout = new Headlayout(getContext());
		actionBar.addView(mHeadlayout);
		mHeadlayout.bindBackListener(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
		mHeadlayout.setTitle("活动");
	}
}
