/*
 * Shows the share feed in a paging list, with a header button that opens PersonInfoFrg for the
 * logged-in user. create must run init first so that listView exists before getData attaches the
 * ShareListSource and ApiSShareList and calls pullLoad to fetch the first page.
 */
package com.daltetia.social.shaiyishai.frg;

import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.ApiSShareList;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.ShareConfig;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.widget.MHeadView;

public class ShareIndexFrg extends MFragment {

	private MPageListView listView;
	private MHeadView headview;

	@Override
	protected void create(Bundle paramBundle) {
		setContentView(R.layout.frg_shaiyishai_index);
		init();
		getData();
	}

	private void getData() {
		ApiSShareList apiSShare = ProtoFactory.createShareList();
		// The request gets an empty parameter, and the list receives its data format and request
		// before pullLoad starts fetching.
		apiSShare.load(getContext(), this, "");
		listView.setDataFormat(new ShareListSource(getHId()));
		listView.setApiUpdate(apiSShare);
		listView.pullLoad();
	}

	private void init() {
		listView = (MPageListView) findViewById(R.id.listView);
		headview = (MHeadView) findViewById(R.id.headview);
		headview.setTitle("晒一晒");
		headview.addImageButton(R.drawable.sj_bt_grzy_n, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes the user id from ShareConfig under "id", the same key CommentItem and
				// MessageItem use to open other users' pages.
				ActivityLauncher.startActivity(getContext(), PersonInfoFrg.class,
						NoTitleAct.class,"id",ShareConfig.getUserId());
			}
		});

	}

}
