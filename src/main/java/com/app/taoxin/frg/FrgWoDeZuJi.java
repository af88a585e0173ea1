/*
 * Shows the user's recently viewed goods in one paged list titled 我的足迹, and loads it once when the
 * fragment is created.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.provider.MiniGoodsProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgWoDeZuJi extends BaseFrg {
    public MPageListView mMPageListView;

	private void initView(){
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.layout_wodezuji);
		initView();
		loaddata();

	}

	@Override
	public void onClick(View v) {
	}
	@Override
    public void setActionBar(ActionBar mActionBar, final Context context) {
        super.setActionBar(mActionBar, context);
        mHeadlayout.setTitle("我的足迹");
    }
	/**
	 * Sets MiniGoodsProvider as the row source and the default viewed-goods request, then starts
	 * the load. create calls this right after initView has found the list, so mMPageListView is
	 * already set.
	 */
	public void loaddata(){
        mMPageListView.setDataFormat(new MiniGoodsProvider());
        mMPageListView.setApiUpdate( ProtoFactory.createMyViewGoodsListApi().withDefaults());
        mMPageListView.pullLoad();
	}
}
