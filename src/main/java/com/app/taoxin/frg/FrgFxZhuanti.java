/*
 * Lists topic activities in a paged list titled "专题活动". create inflates the layout, finds the list
 * view and calls loaddata, which pairs ActListProvider2 with a CateActList request and reloads.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.ActListProvider2;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgFxZhuanti extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_zhuanti);
        initView();
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new ActListProvider2());
        // the topics are activities (MActList, as ActListProvider2 reads), not the friend circles of createTopicListApi
        mMPageListView.setApiUpdate(new com.daltetia.fx.proto.request.CateActList().createUpdate());
        // reload runs only after both the row format and the request are in place, so it fetches
        // with the request just set.
        mMPageListView.reload();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("专题活动");
    }
}
