/*
 * Shows the user's chat groups in a pull-loaded list built by ShareChatGroupSource, which is given
 * this fragment's class name as a string. When message 0 reaches disposeMsg, its payload is
 * forwarded unchanged to FrgCreateHuodong as message 0 and this screen closes.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.FrameworkInit;
import com.app.taoxin.provider.ShareChatGroupSource;
import com.daltetia.common.proto.ProtoFactory;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.ouyu.R;

public class FrgFxGuanlianquanzu extends BaseFrg {

    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pt_frg_fx_guanlianquanzu);

        initView();

        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 0:
                // The payload is sent before finish, so it goes out while this fragment is still
                // open; other message codes are ignored.
                FrameworkInit.executor.send("FrgCreateHuodong", 0, msg);
                finish();
                break;

        }
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new ShareChatGroupSource("FrgFxGuanlianquanzu"));
        mMPageListView.setApiUpdate(ProtoFactory.chatGroupList().createUpdate());
        mMPageListView.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("关联群组");
    }
}
