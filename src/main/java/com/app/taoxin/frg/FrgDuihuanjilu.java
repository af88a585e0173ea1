/*
 * Shows a paged list of invite coupon log entries. create inflates the layout and binds the list
 * view, then loaddata gives the list an InviteCouponLogSource data format and the prepared
 * log-list request, and reloads it.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.InviteCouponLogSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgDuihuanjilu extends BaseFrg {

    public MPageListView mPageListView;

    private void findVMethod() {
        mPageListView = (MPageListView)findViewById(R.id.mPageListView);
    }
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_duihuanjilu);
        title=getActivity().getIntent().getStringExtra("title");
        // Must run before loaddata, which dereferences mPageListView.
        initView();
        loaddata();
    }

    public void loaddata() {
        mPageListView.setDataFormat(new InviteCouponLogSource());
        mPageListView.setApiUpdate(ProtoFactory.createUserInviteCouponLogList().prepare());
        // Called last so the reload uses the format and request set just above it.
        mPageListView.reload();
    }
}
