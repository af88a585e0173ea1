/*
 * Dialog-style screen that lists red packets from one of two server requests, chosen by the intent
 * extra "type": 0 for the ahead-list request, 1 for the past-list request. create applies the
 * layout, a dim theme and a transparent window background, reads the type and loads. The close
 * button finishes the screen. For type 0, the first packet of each successful load is sent as
 * message 108 to the "FrgHongbaoMain" target, and message 103 repeats whichever load matches the
 * type. Both requests are built from the stored "address" preference.
 */
package com.app.taoxin.frg;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.RedPacketProvider;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.fx.proto.MRedPacketList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.PastRedPacketListRequest;
import com.daltetia.fx.proto.request.RedPacketAheadListRequest;
import com.daltetia.psocial.R;

public class FrgHongbaoPop extends BaseFrg {
    /**
     * Values other than 0 and 1 match no case, so no request is set on the list.
     */
    private int mtype = 0;

    public MPageListView mMPageListView;
    public Button btn_close;

    private void GetAheadRedPacketList() {
        RedPacketAheadListRequest redPacketAheadListRequest = ProtoFactory.createRedPacketAheadListRequest();
        mMPageListView.setDataFormat(new RedPacketProvider(0));
        mMPageListView.setApiUpdate(redPacketAheadListRequest.buildUpdate(LoginHelper.getPref("address")));
        // Only the ahead list installs this listener. An empty list or a failed response sends
        // nothing.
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
                        // Only the first entry of the loaded page is forwarded, as the payload of
                        // message 108.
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

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this::onCloseClick);
    }

    private void initView() {
        findVMethod();
    }

    final void onCloseClick(View v) {
        this.finish();
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_hongbao_pop);
        getActivity().setTheme(R.style.DialogDim);
        // A fully transparent drawable (alpha 0), so nothing is painted behind the dim theme.
        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mtype = getActivity().getIntent().getIntExtra("type", 0);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // Only message 103 is handled; every other message is ignored, and super.disposeMsg is not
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

    public void loaddata() {
        mMPageListView.setTop((int) getResources().getDimension(R.dimen.j7dp));
        // Dividers are transparent, so j12dp acts purely as spacing between items.
        mMPageListView.setDivider(new ColorDrawable(0x00000000));
        mMPageListView.setDividerHeight((int) getResources().getDimension(com.daltetia.ouyu.R.dimen.j12dp));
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
