/*
 * Shows a red-packet list dialog whose mode comes from the constructor's type. Type 0 first
 * requests the upcoming packets and binds that request to the paged list only if the response
 * holds entries. Type 1 binds the past-packet request to the paged list straight away, and any
 * other value loads nothing. The upcoming request is kept in a field so the response handler can
 * reuse it, and views must be bound in create before either loader runs.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.RedPacketProvider;
import com.mdx.framework.prompt.MDialog;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MRedPacketList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.PastRedPacketListRequest;
import com.daltetia.fx.proto.request.RedPacketAheadListRequest;
import com.daltetia.psocial.R;

public class DiaHongBaoPop extends MDialog {
    public MPageListView mMPageListView;
    public Button btn_close;
    /**
     * Created in GetAheadRedPacketList and reused by MGetAheadRedPacketList; stays null in mode 1.
     */
    RedPacketAheadListRequest apiMGetAheadRedPacketList;
    /**
     * 0 selects the upcoming list and 1 the past list; only the constructors set it.
     */
    private int mtype = 0;

    public DiaHongBaoPop(Context context, int type) {
        super(context, R.style.Dialog_DownToUp);
        this.mtype = type;
    }

    public DiaHongBaoPop(Context context, int type, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        this.mtype = type;
    }

    public DiaHongBaoPop(Context context, int type, int style) {
        super(context, style);
        this.mtype = type;
    }

    @SuppressWarnings("deprecation")
    private void GetAheadRedPacketList() {
        apiMGetAheadRedPacketList = ProtoFactory.createRedPacketAheadListRequest();
        apiMGetAheadRedPacketList.setForceRefreshLocked(true);
        // The callback name passed here matches the handler method MGetAheadRedPacketList below,
        // and the saved address preference is the request argument.
        apiMGetAheadRedPacketList.execute(getContext(), this, "MGetAheadRedPacketList", LoginHelper.getPref("address"));
    }

    @SuppressWarnings("deprecation")
    private void GetPastRedPacketList() {
        PastRedPacketListRequest pastRedPacketListRequest = ProtoFactory.createPastRedPacketListRequest();
        // Provider index 1 formats past entries; the upcoming list uses index 0 instead.
        mMPageListView.setDataFormat(new RedPacketProvider(1));
        mMPageListView.setApiUpdate(pastRedPacketListRequest.setAddress(LoginHelper.getPref("address")));
        mMPageListView.reload();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this::onCloseClick);
    }

    final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Response handler for the upcoming-packet probe. It acts only when status getCode() is 0 and the
     * body is non-null. An empty list shows the empty-state background and leaves the list
     * unloaded; otherwise the same request is handed to the paged list, which fetches it again.
     */
    public void MGetAheadRedPacketList(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            if (((MRedPacketList) api.getData()).list.size() == 0) {
                mMPageListView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.empty_redpacketlist));
            } else {
                mMPageListView.setDataFormat(new RedPacketProvider(0));
                mMPageListView.setApiUpdate(apiMGetAheadRedPacketList.setAddress(LoginHelper.getPref("address")));
                mMPageListView.reload();
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_hongbao_pop);
        // Views are looked up before loaddata because both loaders use mMPageListView.
        findVMethod();
        setCanceledOnTouchOutside(false);
        loaddata();
    }

    public void loaddata() {
        // A type other than 0 or 1 matches no case, so the dialog opens without making any
        // request.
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
