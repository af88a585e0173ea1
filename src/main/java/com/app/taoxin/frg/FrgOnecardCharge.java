/*
 * Runs a fragment that tops up a card balance from an amount the user types, paid either from an
 * existing balance or through a bank chosen from a grid. Creating the fragment binds the views,
 * then starts two requests: one for the bank list and one for the user's balance. Their tag
 * strings match the handler methods below, which fill the grid and the balance row. The bank grid
 * selection and the useYue flag are kept mutually exclusive, and the charge button reads whichever
 * one is active to either send a balance transfer or open a payment web page.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.adapter.BankAdapter;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.utils.TextViewUtil;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.fx.proto.MBank;
import com.daltetia.fx.proto.MBankList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.BankListRequest;
import com.daltetia.fx.proto.request.EmptyRequestApi;
import com.daltetia.psocial.R;

public class FrgOnecardCharge extends BaseFrg {

    /**
     * 充值 余额文本控件 余额
     **/
    public Button btn_chongzhi;
    public TextView tv_yue;
    public ImageView iv_yue_pay_logo;


    /**
     * Bank last read from the grid adapter's selection; it is refreshed from the adapter before it
     * is used for a charge.
     */
    private MBank mBank;


    private EmptyRequestApi apiMToCMBPay;

    /**
     * Balance as the text returned by the server; it starts at "0", so the balance row ignores
     * taps until MMyMoney has stored a positive value.
     */
    private String yue = "0";
    /**
     * True only after the balance row accepted the entered amount; picking a bank sets it back to
     * false.
     */
    private boolean useYue = false;

    private BankListRequest mApiMGetBankList;

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        super.setActionBar(bar, context);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set and the views bound before loaddata, because loaddata attaches
        // listeners to mgv_bank and btn_chongzhi.
        setContentView(R.layout.frg_onecard_charge);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Sends the bank list request and the balance request (the balance request also passes 1d),
     * then attaches the grid and charge-button listeners.
     */
    public void loaddata() {
        mApiMGetBankList = ProtoFactory.createBankListRequest();
        apiMToCMBPay = ProtoFactory.apiMToCMBPay();
        this.mApiMGetBankList.load(getContext(), this, "MGetBankList");
        mgv_bank.setOnItemClickListener(this::onBankItemClick);
        ProtoFactory.createMyMoneyRequest().load(getContext(), this, "MMyMoney", 1d);
        btn_chongzhi.setOnClickListener(this::onChargeClick);
    }

    /**
     * Selecting a bank cancels any balance selection and resets the balance icon to its unselected
     * image, so only one payment method stays active.
     */
    final void onBankItemClick(AdapterView adapterView, View view, int i, long l) {
        ((BankAdapter) adapterView.getAdapter()).setSelectedPosition(i);
        mBank = ((BankAdapter) adapterView.getAdapter()).getSelectedBank();
        useYue = false;
        ibtn_yue.setImageResource(R.drawable.hlj_ic_xuanze_n);
    }

    /**
     * An empty amount only shows the input hint. Otherwise a payment method is required: a
     * selected grid position other than -1, or useYue.
     */
    final void onChargeClick(View view) {
        if (TextViewUtil.checkEmptyWithHint(ed_jine, true))
            return;
        String msg = null;
        BankAdapter bankAdapter = (BankAdapter) mgv_bank.getAdapter();
        if ((bankAdapter != null && bankAdapter.getSelectedPosition() != -1) || useYue) {
            if (useYue)
                ProtoFactory.createBalanceToCard().load(getContext(), FrgOnecardCharge.this, "MBalanceToCard", TextViewUtil.getTrimmedText(ed_jine));
            else {
                mBank = ((BankAdapter) mgv_bank.getAdapter()).getSelectedBank();
                if (mBank == null) return;
                if (!TextUtils.isEmpty(mBank.code)) {
                    // A bank with a code opens a web page whose URL carries the stored user id,
                    // the trimmed amount and the bank code, then returns before any toast.
                    ActivityLauncher.startActivity(getContext(), FrgPayWebview.class, TitleAct.class, "title", mBank.name, "url", ServerConfig.getBaseUrl() + "/cmb/pay?userId=" + LoginHelper.getPref("userid") + "&amount=" + TextViewUtil.getTrimmedText(ed_jine) + "&code=" + mBank.code);
                    return;
                }
                // Reached when the selected bank has an empty code.
                msg = "银行卡号信息有误";
            }
        } else msg = "请选择支付方式";
        if (!TextUtils.isEmpty(msg))
            ActivityLauncher.showToast(msg, getContext());
    }

    public void MBalanceToCard(com.mdx.framework.server.api.ApiResult api) {
        // Success needs a transport code of 0 and MRet.code == 1. Any other result shows a
        // failure toast.
        if (api.getCode() == 0 && api.getData() != null && ((MRet) api.getData()).code == 1) {
            Toast.makeText(getContext(), "充值成功", Toast.LENGTH_SHORT).show();
            Intent mIntent = new Intent();
            // Broadcasts the "UPDATE" action before closing so receivers of that action can
            // refresh after a successful top-up.
            mIntent.setAction("UPDATE");
            getActivity().sendBroadcast(mIntent);
            finish();
        } else {
            Toast.makeText(getContext(), "充值失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replacing the adapter drops any earlier grid selection, so a bank must be picked again after
     * the list reloads.
     */
    public void MGetBankList(com.mdx.framework.server.api.ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MBankList mBankList = (MBankList) api.getData();
            mgv_bank.setAdapter(new BankAdapter(getContext(), mBankList.list));
        }
    }

    /**
     * Stores the balance text and shows it in the balance row, for example "12.5" gives
     * "一卡通余额12.5元".
     */
    public void MMyMoney(com.mdx.framework.server.api.ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MUserMoney money = (MUserMoney) api.getData();
            yue = money.balance;
            // The logo is marked selected only for a positive balance, so "0" leaves it
            // unselected.
            iv_yue_pay_logo.setSelected(Double.valueOf(yue) > 0);
            tv_yue.setText("一卡通余额" + yue + "元");
            tv_yue_tip.setText("享受星级会员折扣");
        }
    }


    private void findVMethod() {
        ed_jine = (EditText) findViewById(R.id.ed_jine);
        paytype_relayoutmoney = (RelativeLayout) findViewById(R.id.paytype_relayoutmoney);
        paytype_tvmy = (TextView) findViewById(R.id.paytype_tvmy);
        paytype_tvmymoney = (TextView) findViewById(R.id.paytype_tvmymoney);
        paytype_chckboxmymoney = (CheckBox) findViewById(R.id.paytype_chckboxmymoney);
        mImageView_relayout_mymoney = (ImageView) findViewById(R.id.mImageView_relayout_mymoney);
        paytype_relayoutoffline = (RelativeLayout) findViewById(R.id.paytype_relayoutoffline);
        paytype_tvyuan_a = (TextView) findViewById(R.id.paytype_tvyuan_a);
        paytype_tvofflinemoney = (TextView) findViewById(R.id.paytype_tvofflinemoney);
        paytype_llayoutchoicetype = (LinearLayout) findViewById(R.id.paytype_llayoutchoicetype);
        mgv_bank = (MyGridViews) findViewById(R.id.mgv_bank);

        btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
        ll_yue = (LinearLayout) findViewById(R.id.ll_yue);
        iv_yue_pay_logo = (ImageView) findViewById(R.id.iv_yue_pay_logo);

        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_yue_tip = (TextView) findViewById(R.id.tv_yue_tip);
        ibtn_yue = (ImageButton) findViewById(R.id.ibtn_yue);
        // Tapping the balance row tries to make the balance the payment method for the amount
        // currently entered.
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when there is no positive balance or the amount is empty; an amount
                // that cannot be parsed is also ignored, by the catch below.
                if (Double.valueOf(yue) <= 0 || TextViewUtil.checkEmptyWithHint(ed_jine, true)) return;
                double jine;
                try {
                    jine = Double.valueOf(TextViewUtil.getTrimmedText(ed_jine));
                } catch (NumberFormatException e) {
                    return;
                }
                // The balance must cover the amount: with a balance of "50", an amount of 30
                // selects it and an amount of 80 shows the insufficient-balance toast.
                if (Double.valueOf(yue) >= jine) {
                    ibtn_yue.setImageResource(R.drawable.hlj_ic_xuanze_h);
                    useYue = true;
                    // Clears the grid selection so onChargeClick sees the balance, not a bank, as
                    // the payment method.
                    if (mgv_bank.getAdapter() != null)
                        ((BankAdapter) mgv_bank.getAdapter()).setSelectedPosition(-1);
                } else Toast.makeText(getContext(), "您的一卡通余额不足", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 充值金额编辑文本控件 充值金额
     **/
    public EditText ed_jine;
    public RelativeLayout paytype_relayoutmoney;
    public TextView paytype_tvmy;
    public TextView paytype_tvmymoney;
    public CheckBox paytype_chckboxmymoney;
    public ImageView mImageView_relayout_mymoney;
    /**
     * 线下余额
     **/
    public RelativeLayout paytype_relayoutoffline;
    public TextView paytype_tvyuan_a;
    public TextView paytype_tvofflinemoney;
    public LinearLayout paytype_llayoutchoicetype;
    public MyGridViews mgv_bank;

    public LinearLayout ll_yue;
    public ImageButton ibtn_yue;
    public TextView tv_yue_tip;

}
