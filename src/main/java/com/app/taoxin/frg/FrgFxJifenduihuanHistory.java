/*
 * Lists the credit exchange history. The page list is given a CreditGoodsListProvider and the
 * creditExchangeList request, then reloaded once on create; the title is set in setActionBar.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.CreditGoodsListProvider;
import com.daltetia.common.proto.ProtoFactory;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.ouyu.R;

public class FrgFxJifenduihuanHistory extends BaseFrg {

    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pt_frg_fx_jifenduihuan_history);

        initView();
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new CreditGoodsListProvider());
        // createUpdate takes no arguments here, so the list is not narrowed by any category or
        // type.
        mMPageListView.setApiUpdate(ProtoFactory.creditExchangeList().createUpdate());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

        mHeadlayout.setTitle("积分兑换记录");
    }
}
