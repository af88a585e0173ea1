/*
 * Shows the user's chat groups in a paged list, with a "创建" action in the header that opens the
 * group creation screen. loaddata sets ShareChatGroupSource and the group list request, then
 * pulls. Message 0 reloads with that same request.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.provider.ShareChatGroupSource;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

/**
 * 我的群
 */
public class FrgFxWodequn extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_wodequn);
        initView();
        loaddata();
    }


    @Override
    public void disposeMsg(int what, Object b) {
        switch (what) {
            case 0:
                // Rebuilds the list from the request set in loaddata; no new request is made here.
                mMPageListView.reload();
                break;
        }
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new ShareChatGroupSource());
        mMPageListView.setApiUpdate(ProtoFactory.createMyGroupListApi().createUpdate());
        mMPageListView.pullLoad();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("我的群");
        mHeadlayout.setRText("创建");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FrgFxCreateQunFirst is launched inside TitleAct, and this fragment does not call
                // finish.
                ActivityLauncher.startActivity(getContext(), FrgFxCreateQunFirst.class, TitleAct.class);
            }
        });
    }
}
