/*
 * Shows the goods of one VIP item, chosen by the "mid" intent extra, as a paged list under a
 * header view. create reads mid before loaddata so that the goods request is built with it. The
 * header built in initView is added to the list and is also handed to ZhuantiDetailProvider.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.item.VipItemHolder;
import com.app.taoxin.provider.ZhuantiDetailProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgFxVipDetail extends BaseFrg {
    public MPageListView mMPageListView;
    private String mid;
    private View view_top;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        view_top = VipItemHolder.create(getContext(),null);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_vip_detail);
        // If the extra is missing, getStringExtra gives null, and mid is passed as it is to the
        // goods request.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    public void loaddata() {
        mMPageListView.addHeaderView(view_top);
        mMPageListView.setDataFormat(new ZhuantiDetailProvider(view_top));
        mMPageListView.setApiUpdate(ProtoFactory.createVipGoodsList().createUpdate(mid));
        mMPageListView.reload();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("VIP专区");
    }
}
