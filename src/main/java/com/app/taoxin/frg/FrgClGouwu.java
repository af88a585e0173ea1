/*
 * Shows a paged list of discount stores filtered by an id and the device position, titled with a
 * name, both taken from the launching intent. create reads the extras, binds the list view, then
 * loaddata configures the list and reloads it.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.R;
import com.app.taoxin.provider.DiscountStoreListSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;

public class FrgClGouwu extends BaseFrg {
	public MPageListView gouwu_mlistv;
	private String mid;
	private String strName = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_cl_gouwu);
		mid = getActivity().getIntent().getStringExtra("mid");
		strName = getActivity().getIntent().getStringExtra("name");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		gouwu_mlistv = (MPageListView) findViewById(R.id.gouwu_mlistv);
	}

	@Override
	public void setActionBar(ActionBar bar, Context context) {
		super.setActionBar(bar, context);
		mHeadlayout.setTitle(strName);
	}

	public void loaddata() {
		gouwu_mlistv.setDataFormat(new DiscountStoreListSource());
		// The request filters by mid plus the latitude and longitude held in AppConfig; format and
		// request are both set before reload, which starts loading with them.
		gouwu_mlistv.setApiUpdate(com.daltetia.fx.proto.ProtoFactory.createDiscountStoreList().withFilter(mid, com.app.taoxin.AppConfig.latitude, com.app.taoxin.AppConfig.longitude));
		gouwu_mlistv.reload();
	}

}
