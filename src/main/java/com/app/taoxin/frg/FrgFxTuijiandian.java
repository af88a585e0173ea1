/*
 * Lists stores through StoreListProvider from the store search API, titled "分享店铺得红包", and loads
 * once when the fragment is created.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.R;
import com.app.taoxin.provider.StoreListProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgFxTuijiandian extends BaseFrg {

    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }
    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.frg_fx_tuijiandian);
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The base setup runs first so that mHeadlayout exists before the title is set.
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("分享店铺得红包");
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new StoreListProvider());
        // Latitude and longitude are read from AppConfig when this line runs, so later position
        // changes reach the list only through another loaddata call.
        mMPageListView.setApiUpdate(ProtoFactory.createStoreSearchApi().withFilters("", 1d, com.app.taoxin.AppConfig.latitude, com.app.taoxin.AppConfig.longitude, ""));
        mMPageListView.reload();
    }
}
