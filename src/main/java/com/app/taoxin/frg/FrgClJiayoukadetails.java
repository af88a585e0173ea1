/*
 * Shows account details: a paged money-log list plus a header with the balance, a recharge rate
 * and one of two toggle buttons. loaddata binds the list to createMyMoneyLogApi through
 * MoneyCardSource and reloads it, both from create and after a successful apply. The header is
 * filled in disposeMsg when a message with task id 1001 carries an MMoneyList. The apply and close
 * buttons both call applyOil, and MV2ApplyOil takes the result, showing a toast and reloading the
 * list on success.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.R;
import com.app.taoxin.provider.MoneyCardSource;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MMoneyList;

/**
 * 功能:加油卡明细
 *
 */
public class FrgClJiayoukadetails extends BaseFrg {

    public TextView zhudetails_tv_price, zhudetails_tv_dic,
            zhudetails_tv_gzsming;
    public Button zhudetails_btn_sqktong, zhudetails_btn_gbi;
    public MPageListView zhudetails_mlistv;

    private void findVMethod() {
        zhudetails_tv_price = (TextView) findViewById(R.id.zhudetails_tv_price);
        zhudetails_mlistv = (MPageListView) findViewById(R.id.zhudetails_mlistv);
        zhudetails_tv_gzsming = (TextView) findViewById(R.id.zhudetails_tv_gzsming);
        zhudetails_btn_sqktong = (Button) findViewById(R.id.zhudetails_btn_sqktong);
        zhudetails_btn_gbi = (Button) findViewById(R.id.zhudetails_btn_gbi);
        zhudetails_tv_dic = (TextView) findViewById(R.id.zhudetails_tv_dic);

        zhudetails_tv_gzsming.setOnClickListener(this);
        zhudetails_btn_sqktong.setOnClickListener(this);
        zhudetails_btn_gbi.setOnClickListener(this);

    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_zhudetails);
        initView();
        loaddata();
    }

    /**
     * The flag travels as a double: 1 when the apply button is tapped and -1 when the close button
     * is tapped. The string argument matches the name of the handler MV2ApplyOil below.
     */
    public void applyOil(double isopen) {
        ProtoFactory.applyOilApi().load(getActivity(), this,
                "MV2ApplyOil", isopen);
    }

    public void MV2ApplyOil(ApiResult api) {
        // Only code 0 shows the 提交成功 toast and reloads the list. Any other code leaves the screen
        // unchanged.
        if (api.getCode() == 0) {
            MRet m = (MRet) api.getData();
            Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_LONG).show();
            loaddata();
        }
    }

    @Override
    public void disposeMsg(int taskid, Object data) {
        // Other task ids and null data are ignored. Data for 1001 must be an MMoneyList, or the
        // cast throws.
        if (taskid == 1001 && data != null) {
            MMoneyList moneyList = (MMoneyList) data;

            zhudetails_tv_price.setText(moneyList.money);

            // For example, backrate 5 shows "(充值可获比例：5%)".
            zhudetails_tv_dic.setText("(充值可获比例：" + moneyList.backrate + "%)");

            // isOilOpen must be non-null. With 1, only the gbi button (which sends -1) shows; any
            // other value shows only the sqktong button (which sends 1).
            if (moneyList.isOilOpen.intValue() == 1) {
                zhudetails_btn_gbi.setVisibility(View.VISIBLE);
                zhudetails_btn_sqktong.setVisibility(View.GONE);
            } else {
                zhudetails_btn_gbi.setVisibility(View.GONE);
                zhudetails_btn_sqktong.setVisibility(View.VISIBLE);
            }
        }
    }

    public void loaddata() {
        // The data source and API are set again on every call before reload, so a call after a
        // successful apply rebuilds the list the same way create does.
        zhudetails_mlistv.setDataFormat(new MoneyCardSource());
        zhudetails_mlistv.setApiUpdate(com.daltetia.fx.proto.ProtoFactory.createMyMoneyLogApi().withDefaults());
        zhudetails_mlistv.reload();
    }

    @Override
    public void onClick(View view) {
        // The gzsming text opens FrgClSchydengji inside TitleAct.
        if (R.id.zhudetails_tv_gzsming == view.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgClSchydengji.class, TitleAct.class);
        } else if (R.id.zhudetails_btn_sqktong == view.getId()) {
            applyOil(1d);

        } else if (R.id.zhudetails_btn_gbi == view.getId()) {
            applyOil(-1d);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("账户明细");
    }
}
