/*
 * Shows a paged list of VIP activities under the title "VIP专区". create inflates the layout, looks
 * up the list view and then calls loaddata, which pairs ActListProvider as the row format with the
 * VIP activity list request and reloads.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.ActListProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgFxVip extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_vip);
        initView();
        loaddata();
    }

    public void loaddata() {
        // The row format and the request are both set before reload, so the first fetch already
        // has a way to turn its results into rows.
        mMPageListView.setDataFormat(new ActListProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createVipActList().createUpdate());
        mMPageListView.reload();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("VIP专区");
    }
}
