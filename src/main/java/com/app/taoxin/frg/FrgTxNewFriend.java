/*
 * Shows a paged list titled "新的朋友" whose rows come from the chat-apply API: create inflates the
 * layout and binds the list view, then loaddata attaches the row source and the request and
 * reloads.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.ShareChatApplySource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgTxNewFriend extends BaseFrg {
	public MPageListView mMPageListView;

	private void initView() {
		mMPageListView = (MPageListView) findViewById(2131755285);

	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130969083);
		initView();
		loaddata();
	}

	public void loaddata() {
		mMPageListView.setDataFormat(new ShareChatApplySource());
		// The page size is 2147483647 (Integer.MAX_VALUE as a long), so one request asks for up to
		// that many entries in a single page.
		mMPageListView.setApiUpdate(ProtoFactory.createChatApplyApi().prepare().setPageSize(
				2147483647L));
		mMPageListView.reload();
	}

	@Override
	public void setActionBar(ActionBar mHeadlayout, Context ctx) {
		super.setActionBar(mHeadlayout, ctx);
		this.mHeadlayout.setTitle("新的朋友");
	}
}
