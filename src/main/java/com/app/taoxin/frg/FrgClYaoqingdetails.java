/*
 * Shows invite income detail as a paged list under a total label. create inflates the layout,
 * binds the views and sets up the list with InviteIncomeDetailSource and the invite income detail
 * request at its defaults, then reloads it. The total text is not set here; it arrives as message
 * 1001 through disposeMsg.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.InviteIncomeDetailSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

/**
 * 邀请收益信息
 */
public class FrgClYaoqingdetails extends BaseFrg {

    public TextView zhudetails_tv_price;
    public MPageListView zhudetails_mlistv;

    private void findVMethod() {
        zhudetails_tv_price = (TextView) findViewById(R.id.zhudetails_tv_price);
        zhudetails_mlistv = (MPageListView) findViewById(R.id.zhudetails_mlistv);
    }

    private void initView() {
        findVMethod();

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_yaoqingdetails);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int whatSub, Object obj) {
        switch (whatSub) {
            case 1001:
                // Message 1001 carries the amount; any object type is accepted and shown through
                // toString.
                zhudetails_tv_price.setText(obj.toString());
                break;
        }
    }

    public void loaddata() {
        InviteIncomeDetailSource source = new InviteIncomeDetailSource();
        zhudetails_mlistv.setDataFormat(source);

        zhudetails_mlistv.setApiUpdate(ProtoFactory.createInviteIncomeDetail().useDefaults());
        // reload runs last, after both the row format and the request are set.
        zhudetails_mlistv.reload();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("我的邀请收益");
    }
}
