/*
 * Shows a paged list of a store's trend entries. create reads the store id "mid" and a "title"
 * from the activity intent, then loaddata points the list at the trend API for that id, with rows
 * built by StoreTrendsSource.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.StoreTrendsSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgStoreTrend extends BaseFrg {

    public String mid;
    public MPageListView mPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_storetrend);
        mid = getActivity().getIntent().getStringExtra("mid");
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mPageListView = (MPageListView) this.findViewById(R.id.mPageListView);
    }

    public void loaddata() {
        // Row format and API are set before reload, so the first fetch already uses both.
        mPageListView.setDataFormat(new StoreTrendsSource());
        mPageListView.setApiUpdate(ProtoFactory.storeTrendApi().withValue(mid));
        mPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

}
