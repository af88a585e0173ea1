/*
 * Shows a pull-to-refresh page list of search results for the keyword passed in the launching
 * intent's msg extra, by wiring a user-search API, an item format and a pull view into the list.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.UserSearchApi;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.dataformat.StrangerItemFormat;
import com.daltetia.ouyu.item.Headlayout;

public class FrgStrangerlist extends BaseFrg {
	private UserSearchApi apiusersearch;
	public Headlayout head;
	public MPageListView strangerlist_listv;

	private void initView() {
		// The keyword comes from the msg extra set by the add-stranger screen, and loaddata later
		// hands it to the API.
		strKey=getActivity().getIntent().getStringExtra("msg");
		head = (Headlayout) findViewById(R.id.head);
		strangerlist_listv = (MPageListView) findViewById(R.id.strangerlist_listv);

		head.setLeftListener(getActivity());
		LoadingShow = true;
		apiusersearch = ProtoFactory.createUserSearchApi();
	}

	@Override
	protected void create(Bundle paramBundle) {
		setContentView(R.layout.frg_strangerlist);

		initView();
		loaddata();
	}

	/**
	 * Needs initView to run first, since it uses apiusersearch and strKey; pullLoad is called
	 * last, after the format, pull view and API are attached.
	 */
	public void loaddata() {
		apiusersearch.set(getActivity(), this, "SShareMeetUserSearch",strKey);
		strangerlist_listv.setDataFormat(new StrangerItemFormat());
		strangerlist_listv.setPullView(new PullRefreshView(getActivity()));
		strangerlist_listv.setApiUpdate(apiusersearch);
		strangerlist_listv.pullLoad();
	}
	
	//搜索关键字
	private String strKey;
}
