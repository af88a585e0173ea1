package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.provider.UserRedPacketProvider;
import com.daltetia.fx.proto.request.RedPacketDetailRequest;
import com.mdx.framework.widget.MPageListView;

/**
 * "淘信红包": who grabbed the red packet given as extra "mid" and how much each got (MGetRedPacketDetail), one
 * UserRedPacketHolder row each. Opened from the grab dialog, a packet's detail and my red packets.
 */
public class FrgHongbaoYue extends BaseFrg {
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        mMPageListView = new MPageListView(getContext());
        setContentView(mMPageListView);
        mMPageListView.setDataFormat(new UserRedPacketProvider());
        mMPageListView.setApiUpdate(new RedPacketDetailRequest().set(getActivity().getIntent().getStringExtra("mid"), 1D));
        mMPageListView.reload();
    }
}
