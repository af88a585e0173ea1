/*
 * Shows one paged list under a header titled "我的未读消息" with a back button. Rows are parsed by
 * NotifyFeedLoader from createMyCircleNotifyList, requested with 2d. The list is loaded once,
 * during create.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.c.NotifyFeedLoader;
import com.daltetia.psocial.view.Headlayout;

public class FrgWeiduXiaoxi extends BaseFrg {
    public Headlayout mHeadlayout;
    public MPageListView mMPageListView;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_weidu_xiaoxi);
        initView();
        loaddata();
    }

    public void loaddata() {
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setTitle("我的未读消息");

        mMPageListView.setDataFormat(new NotifyFeedLoader());
        // FrgWodeXinquanzi's second list uses the same request and loader but passes 1d instead.
        mMPageListView.setApiUpdate(ProtoFactory.createMyCircleNotifyList().set(2d));
        mMPageListView.pullLoad();
    }
}
