/*
 * Standalone screen with a back-enabled header titled "我的新消息". It loads one paged list from
 * createReplyNotifyList with 2d through NotifyListLoader(2).
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.c.NotifyListLoader;
import com.daltetia.psocial.view.Headlayout;

public class FrgWodeXinXiaoXi extends BaseFrg {
    public Headlayout mHeadlayout;
    public LinearLayout mLinearLayout;
    public MPageListView mMPageListView;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // The header is configured right after lookup inside initView, so it is ready before
        // loaddata starts the request.
        mHeadlayout.setTitle("我的新消息");
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_xinxiaoxi);
        initView();
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new NotifyListLoader(2));
        mMPageListView.setApiUpdate(ProtoFactory.createReplyNotifyList().set(2d));
        mMPageListView.pullLoad();
    }
}
