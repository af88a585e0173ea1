/*
 * Shows a paged list of photos for the id passed in the hosting activity's intent. create binds
 * the list view, then loaddata gives it a ZuTuProvider formatter, points its update call at the
 * photo-list API for that id, and reloads it.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.app.taoxin.provider.ZuTuProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * 全部图片界面
 * 
 */
public class FrgAllPhoto extends BaseFrg {
	public MPageListView mPageListView;
	public String mid="";
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130968861);
		// getStringExtra returns null when the intent has no "mid" extra, which replaces the
		// empty-string default.
		mid=getActivity().getIntent().getStringExtra("mid");
		initView();
		// Must run after initView, because loaddata uses mPageListView, which findVMethod assigns.
		loaddata();
	}

	private void findVMethod() {
		mPageListView = (MPageListView) findViewById(R.id.mPageListView);
	}

	private void initView() {
		findVMethod();
	}
	public void loaddata(){
		mPageListView.setDataFormat(new ZuTuProvider());
		new ProtoFactory();
		mPageListView.setApiUpdate(ProtoFactory.createPhotoListApi().get(mid));
		mPageListView.reload();
	}
	
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("全部图片");
		mHeadlayout.setTopBarColor(Color.BLACK);
	}
}
