/*
 * Shows the user's invite records in a paged list. create inflates the layout and binds the single
 * list view. loaddata pairs the list with InviteIncomeSource for the rows and with the invite
 * record request at its defaults, then reloads it.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.InviteIncomeSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

/**
 * 邀请记录
 */
public class FrgClYaoqinglist extends BaseFrg {

    public MPageListView yaoaqing_mlistv;

    private void findVMethod() {
        yaoaqing_mlistv = (MPageListView) findViewById(R.id.yaoaqing_mlistv);
    }

    private void initView() {
        findVMethod();

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_yaoqinglist);
        initView();
        loaddata();
    }

    public void loaddata() {
        InviteIncomeSource source = new InviteIncomeSource();
        yaoaqing_mlistv.setDataFormat(source);
        yaoaqing_mlistv.setApiUpdate(ProtoFactory.createInviteRecordList().useDefaults());
        // Both the format and the request must be set before reload starts the fetch.
        yaoaqing_mlistv.reload();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("我的邀请记录");
    }
}
