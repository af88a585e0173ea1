/*
 * Page 1 of FrgTixing's pager and has no header of its own. It loads a single paged list from
 * createReplyNotifyList with 1d, parsed by NotifyListLoader(2), once when created.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.c.NotifyListLoader;

public class FrgWodeHuifu extends BaseFrg {
    public LinearLayout mLinearLayout;
    public MPageListView mMPageListView;

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_huifu);
        initView();
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new NotifyListLoader(2));   //回复读取
        // FrgWodeXinXiaoXi sends the same request with 2d and uses the same loader.
        mMPageListView.setApiUpdate(ProtoFactory.createReplyNotifyList().set(1d));
        mMPageListView.pullLoad();
    }

}
