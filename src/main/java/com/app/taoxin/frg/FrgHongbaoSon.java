/*
 * Loads the same two red-packet lists as the popup, but as an embedded list fragment whose type
 * comes from the fragment arguments. create reads the type before calling super.create. loaddata
 * sets the spacing and starts the matching request, and message 103 repeats it. For type 0, each
 * successful load forwards its first packet as message 108 to the "FrgHongbaoMain" target.
 */
package com.app.taoxin.frg;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.RedPacketProvider;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MListView;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.fx.proto.MRedPacketList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.PastRedPacketListRequest;
import com.daltetia.fx.proto.request.RedPacketAheadListRequest;
import com.daltetia.psocial.R;

public class FrgHongbaoSon extends FrgBaseListview {
    private int mtype = 0;


    private void GetAheadRedPacketList() {
        RedPacketAheadListRequest redPacketAheadListRequest = ProtoFactory.createRedPacketAheadListRequest();
        mMPageListView.setDataFormat(new RedPacketProvider(0));
        mMPageListView.setApiUpdate(redPacketAheadListRequest.buildUpdate(LoginHelper.getPref("address")));
        // An empty list or a failed response sends no message.
        mMPageListView.setOnDataLoaded(new MListView.DataLoadedListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onDataLoaded(ApiResult response) {
                if (response.getErrorCode() == 0 && response.getData() != null) {
                    MRedPacketList data = (MRedPacketList) response.getData();

                    if (data.list.size() > 0) {
                        MRedPacket mRedPacket = data.list.get(0);
                        FrameworkInit.executor.send("FrgHongbaoMain", 108, mRedPacket);
                    }
                }
            }
        });
        mMPageListView.reload();
    }

    private void GetPastRedPacketList() {
        PastRedPacketListRequest pastRedPacketListRequest = ProtoFactory.createPastRedPacketListRequest();
        mMPageListView.setDataFormat(new RedPacketProvider(1));
        mMPageListView.setApiUpdate(pastRedPacketListRequest.buildUpdate(LoginHelper.getPref("address")));
        mMPageListView.reload();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Arguments must have been set, because getInt is called on them directly. A missing
        // "type" key falls back to 0, the ahead list.
        mtype = getArguments().getInt("type", 0);
        super.create(savedInstanceState);
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // Only message 103 is handled; other messages are dropped, and super.disposeMsg is not
        // called.
        switch (what) {
            case 103:
                switch (mtype) {
                    case 0:
                        GetAheadRedPacketList();
                        break;
                    case 1:
                        GetPastRedPacketList();
                        break;
                }
                break;
        }
    }

    @Override
    public void loaddata() {
        mMPageListView.setTop((int) getResources().getDimension(R.dimen.j7dp));
        mMPageListView.setDivider(new ColorDrawable(0x00000000));
        // The transparent divider makes this height pure spacing between packets.
        mMPageListView.setDividerHeight((int) getResources().getDimension(com.daltetia.ouyu.R.dimen.j12dp));
        // Types other than 0 and 1 leave the list without a request.
        switch (mtype) {
            case 0:
                GetAheadRedPacketList();
                break;
            case 1:
                GetPastRedPacketList();
                break;
        }
    }
}
