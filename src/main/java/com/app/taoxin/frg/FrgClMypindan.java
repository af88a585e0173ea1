/*
 * Shows the user's group orders as a paged list: create inflates the layout, binds the list view
 * and then calls loaddata, which attaches PinGroupListSource as the row source and myPinListApi as
 * its loader.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.R;
import com.app.taoxin.provider.PinGroupListSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

/**
 * 功能:我的拼单
 *
 */
public class FrgClMypindan extends BaseFrg {

    public MPageListView mypingdan_mlistv;

    private void findVMethod() {
        mypingdan_mlistv = (MPageListView) findViewById(R.id.mypingdan_mlistv);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_mypindan);
        initView();
        loaddata();
    }

    public void loaddata() {
        // setDataFormat and setApiUpdate run before reload, so the list view already has both its
        // row source and its loader when it reloads.
        mypingdan_mlistv.setDataFormat(new PinGroupListSource());
        mypingdan_mlistv.setApiUpdate(ProtoFactory.myPinListApi().asApiUpdate());
        mypingdan_mlistv.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("我的拼单");
    }
}
