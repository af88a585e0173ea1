/*
 * Lists the user's direct orders and handles deleting an order or requesting a refund on one,
 * driven by messages. Message 005 deletes, 1011 opens the refund dialog for an order, and 1012
 * carries the entered refund amount. Results come back to MDeleteDirectOrder and
 * MV2DirectOrderBack: a delete removes the order locally, while a refund reloads the whole list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.app.taoxin.adapter.DirectOrderAdapter;
import com.app.taoxin.dialog.RefundDialog;
import com.app.taoxin.provider.DirectOrderProvider;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MDirectOrder;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.DeleteDirectOrder;
import com.daltetia.fx.proto.request.DirectOrderListRequest;
import com.daltetia.psocial.R;

public class FrgMyToStorePay extends FrgBaseListview {
    public MDirectOrder mRebakitem;
    DeleteDirectOrder apiMDeleteDirectOrder;
    DirectOrderListRequest apiMGetDirectOrderList;
    MDirectOrder mDirectOrder;
    public RefundDialog daodianfuTkDialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        daodianfuTkDialog = new RefundDialog(getActivity(), R.style.MyDialog);
    }

    @Override
    public void disposeMsg(int what, Object obj) {

        // Messages are handled without calling super.disposeMsg; 005 is an octal literal equal to
        // 5.
        switch (what) {
            case 005:
                mDirectOrder = (MDirectOrder) obj;
                // The order is kept in mDirectOrder so the delete response can remove that same
                // object; apiMDeleteDirectOrder is assigned in loaddata.
                apiMDeleteDirectOrder.sendRequest(getContext(), this, "MDeleteDirectOrder", mDirectOrder.id);
                break;
            case 1011:
                mRebakitem = (MDirectOrder) obj;
                daodianfuTkDialog.show();
                break;
            case 1012:
                // An amount only counts after message 1011 has chosen an order; otherwise the
                // message is ignored.
                if (mRebakitem != null) {
                    // Both values go through Double.valueOf, which throws NumberFormatException on
                    // non-numeric text. Example: entering 30 against a pay of "25.5" fails the
                    // check and shows the toast, while 20 closes the dialog and sends the refund.
                    Double taordermoneyd = Double.valueOf(obj.toString());
                    Double paymaxd = Double.valueOf(mRebakitem.pay);
                    if (taordermoneyd <= paymaxd) {
                        daodianfuTkDialog.dismiss();
                        ProtoFactory.createDirectOrderBack().execute(getActivity(), this, "MV2DirectOrderBack", mRebakitem.id, Double.valueOf(obj.toString()));
                    } else {
                        Toast.makeText(getActivity(), "退款金额不能超过实付金额", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    @Override
    public void loaddata() {
        apiMGetDirectOrderList = ProtoFactory.createDirectOrderListRequest();
        apiMDeleteDirectOrder = ProtoFactory.createDeleteDirectOrder();
        mMPageListView.setDividerHeight((int) getContext().getResources().getDimension(com.daltetia.ouyu.R.dimen.j5dp));
        mMPageListView.setDataFormat(new DirectOrderProvider());
        mMPageListView.setApiUpdate(apiMGetDirectOrderList.useDefaults());
        mMPageListView.reload();
    }

    public void MDeleteDirectOrder(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MRet mMRet = (MRet) mdata.getData();
                    DirectOrderAdapter adapter2 = (DirectOrderAdapter) mMPageListView.getListAdapter();
                    // Removes the order saved by the most recent 005 message, matched by equality
                    // within the adapter's items.
                    adapter2.getItems().remove(mDirectOrder);
                    adapter2.notifyDataChanged();
                    ActivityLauncher.showToast("删除成功", getContext());
                }
                break;
            default:
                break;
        }
    }

    public void MV2DirectOrderBack(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                MRet mMRet = (MRet) mdata.getData();
                Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_LONG).show();
                // A refund reloads the whole list, which also recreates both request objects.
                loaddata();
                break;
            default:
                break;
        }
    }


}
