/*
 * Shows the payment screen for an order checked from a scanned code, computes the amount to pay,
 * and starts a balance, WeChat or Alipay payment. The check result comes in through the launching
 * intent. loaddata parses its coupon, red pack and union-coupon deductions into mjdkou, hbdkou and
 * flqdkou, and several handlers recompute the shown amount from the order total minus those
 * values, clamped at 0. Choosing balance first asks the server for VIP discount info, and its
 * reply selects balance through payCheck(0). The confirm button asks the server whether the order
 * is payable, and V2UserQrIsOkToPay then opens the success screen, builds a WeChat PayReq, or runs
 * an Alipay PayTask whose result comes back through mHandler. The strings passed to each load call
 * match the callback method names in this class.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.common.proto.MV2CheckResult;
import com.daltetia.common.proto.MVipDiscount;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;

import net.sourceforge.simcpux.MD5;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FrgClPayinfo extends BaseFrg {
    /**
     * Value of Message.what that the Alipay thread posts and that mHandler matches.
     */
    protected static final int RQF_PAY = 1;

    public LinearLayout payinfo_ll_tx_yue, payinfo_ll_weixin, payinfo_ll_zhifubao;
    public TextView payinfo_tv_schao;
    public TextView payinfo_tv_sjzfu;
    public TextView payinfo_tv_ddjer;
    public RelativeLayout payinfo_relayout_skuan;
    public TextView payinfo_tv_skuan;
    public RelativeLayout payinfo_relayout_mjdkou;
    public TextView payinfo_tv_mjdkou;
    public RelativeLayout payinfo_relayout_hbdkou;
    public TextView payinfo_tv_hbdkou;
    public RelativeLayout payinfo_relayout_flqdkou;
    public TextView tv_fuliquan_name;
    public CheckBox payinfo_cbox_flthquan;
    public RelativeLayout payinfo_relayout_vipdkou;
    public TextView payinfo_tv_vipdkou_name;
    public TextView payinfo_tv_vipdkou_price;
    public TextView tv_txyue_name;
    public TextView tv_txyue_tip;
    public TextView tv_wx_tip;
    public TextView tv_zfb_tip;
    public MV2CheckResult mv2CheckResult;
    public TextView payinfo_tv_qding;
    public ImageView iv_txyue;
    public ImageView mImageView_weixin;
    public ImageView mImageView_zhifubao;
    /**
     * Payment code sent to the server: 3 balance, 2 WeChat, 1 Alipay. payCheck uses different
     * codes for the same choices (0 balance, 1 WeChat, 2 Alipay), so the click handlers translate
     * between the two.
     */
    public int payType;
    /**
     * Code read from the intent. It is sent with the payability check and passed on as "infocode"
     * to the success screen, and confirm does nothing while it is null.
     */
    public String qrmsg;
    public ImageView iv_wx_logo;
    public ImageView iv_zfb_logo;
    public ImageView iv_txyue_logo;
    private MVipDiscount mVipDiscount;
    /**
     * Deductions parsed from the check result; each stays 0 when its field is absent or empty.
     * flqdkou is subtracted only while the union-coupon checkbox is checked.
     */
    private double mjdkou = 0.0, hbdkou = 0, flqdkou = 0;
    private double finalmoney = 0.0;
    private double vipdkou = 0.0;
    private String orderid;
    private String payprice;
    /**
     * Mirrors the union-coupon checkbox (1 checked, 0 unchecked) and is sent to the server as a
     * double with the confirm request.
     */
    private double isuseVip = 1.0;


    /**
     * Binds the views and wires the listeners. It must run before loaddata, which writes into
     * these views and toggles the checkbox.
     */
    private void findVMethod() {
        payinfo_tv_sjzfu = (TextView) findViewById(R.id.payinfo_tv_sjzfu);
        payinfo_tv_ddjer = (TextView) findViewById(R.id.payinfo_tv_ddjer);
        payinfo_relayout_skuan = (RelativeLayout) findViewById(R.id.payinfo_relayout_skuan);
        payinfo_tv_skuan = (TextView) findViewById(R.id.payinfo_tv_skuan);
        payinfo_relayout_mjdkou = (RelativeLayout) findViewById(R.id.payinfo_relayout_mjdkou);
        payinfo_tv_mjdkou = (TextView) findViewById(R.id.payinfo_tv_mjdkou);
        payinfo_relayout_hbdkou = (RelativeLayout) findViewById(R.id.payinfo_relayout_hbdkou);
        payinfo_tv_hbdkou = (TextView) findViewById(R.id.payinfo_tv_hbdkou);
        payinfo_relayout_flqdkou = (RelativeLayout) findViewById(R.id.payinfo_relayout_flqdkou);
        tv_fuliquan_name = (TextView) findViewById(R.id.tv_fuliquan_name);
        payinfo_cbox_flthquan = (CheckBox) findViewById(R.id.payinfo_cbox_flthquan);
        payinfo_relayout_vipdkou = (RelativeLayout) findViewById(R.id.payinfo_relayout_vipdkou);
        payinfo_tv_vipdkou_name = (TextView) findViewById(R.id.payinfo_tv_vipdkou_name);
        payinfo_tv_vipdkou_price = (TextView) findViewById(R.id.payinfo_tv_vipdkou_price);
        payinfo_ll_tx_yue = (LinearLayout) findViewById(R.id.payinfo_ll_tx_yue);
        iv_txyue_logo = (ImageView) findViewById(R.id.iv_txyue_logo);
        tv_txyue_name = (TextView) findViewById(R.id.tv_txyue_name);
        tv_txyue_tip = (TextView) findViewById(R.id.tv_txyue_tip);
        iv_txyue = (ImageView) findViewById(R.id.iv_txyue);
        payinfo_ll_weixin = (LinearLayout) findViewById(R.id.payinfo_ll_weixin);
        iv_wx_logo = (ImageView) findViewById(R.id.iv_wx_logo);
        tv_wx_tip = (TextView) findViewById(R.id.tv_wx_tip);
        mImageView_weixin = (ImageView) findViewById(R.id.mImageView_weixin);
        payinfo_ll_zhifubao = (LinearLayout) findViewById(R.id.payinfo_ll_zhifubao);
        iv_zfb_logo = (ImageView) findViewById(R.id.iv_zfb_logo);
        tv_zfb_tip = (TextView) findViewById(R.id.tv_zfb_tip);
        mImageView_zhifubao = (ImageView) findViewById(R.id.mImageView_zhifubao);
        payinfo_tv_qding = (TextView) findViewById(R.id.payinfo_tv_qding);
        payinfo_tv_schao = (TextView) findViewById(R.id.payinfo_tv_schao);
        LoadingShow = true;

        // Checked before the listener is attached, so this initial state does not run the
        // recomputation below, which needs mv2CheckResult.
        payinfo_cbox_flthquan.setChecked(true);

        // Recomputes the payable amount when the union coupon is toggled. For example, with total
        // 100, coupon 10, red pack 5 and union coupon 20, checked gives 65 and unchecked gives 85.
        payinfo_cbox_flthquan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isuseVip = 1;

                    // With balance selected, the VIP discount depends on the amount, so the
                    // discount is fetched again for the new amount and the display is refreshed in
                    // V2MUserStoreVipInfo.
                    if (iv_txyue.isSelected()) {
                        double tomoney = Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou;
                        tomoney = tomoney <= 0 ? 0 : tomoney;
                        useVip(mv2CheckResult.storeid, tomoney + "");
                    } else {
                        // The VIP discount only applies to the balance option, so its price label
                        // is cleared for WeChat and Alipay.
                        payinfo_tv_vipdkou_price.setText("");
                        if ((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) <= 0) {
                            payinfo_tv_sjzfu.setText("0");
                        } else {
                            payinfo_tv_sjzfu.setText(CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou)
                                    + "");
                        }
                    }
                } else {
                    isuseVip = 0;
                    if (iv_txyue.isSelected()) {
                        double tomoney = Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou;
                        tomoney = tomoney <= 0 ? 0 : tomoney;
                        useVip(mv2CheckResult.storeid, tomoney + "");
                    } else {
                        payinfo_tv_vipdkou_price.setText("");
                        if ((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou) <= 0) {
                            payinfo_tv_sjzfu.setText("0");
                        } else {
                            payinfo_tv_sjzfu.setText(CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou)
                                    + "");
                        }
                    }
                }
            }
        });

        // Balance is not marked selected here. The selection icon is set only after the VIP-info
        // reply calls payCheck(0).
        payinfo_ll_tx_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payinfo_cbox_flthquan.isChecked()) {
                    double tomoney = Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou;
                    tomoney = tomoney <= 0 ? 0 : tomoney;
                    useVip(mv2CheckResult.storeid, CartHelper.formatPrice(tomoney) + "");
                } else {
                    useVip(mv2CheckResult.storeid, CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou) + "");

                }
                // payType is set right away, so pressing confirm before the VIP reply arrives
                // still sends the balance code.
                payType = 3;


            }
        });
        payinfo_ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payCheck code 1 (WeChat) corresponds to payType 2.
                payCheck(1);
                payType = 2;
            }
        });
        payinfo_ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payCheck code 2 (Alipay) corresponds to payType 1.
                payCheck(2);
                payType = 1;
            }
        });
        payinfo_tv_qding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qrmsg != null) {
                    // The reply arrives in V2UserQrIsOkToPay.
                    ProtoFactory.createQrPayCheck().load(getActivity(), FrgClPayinfo.this, "V2UserQrIsOkToPay", qrmsg, (double) payType, isuseVip);
                }
            }
        });

    }

    private void initView() {
        findVMethod();
    }

    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String strRet = (String) msg.obj;
                Log.e("info", strRet);
                switch (msg.what) {
                    case RQF_PAY: {
                        closeProgress();
                        DialogUtil.sendNotice("info", strRet);
                        String strRet2 = null;
                        try {
                            // Takes the text between "resultStatus={" and "};memo=". For
                            // "resultStatus={9000};memo={};result={}" this gives "9000". If the
                            // markers are missing, substring throws and the catch below shows the
                            // raw result in a dialog.
                            strRet2 = strRet.substring(strRet.indexOf("resultStatus=") + "resultStatus={".length(), strRet.indexOf("};memo="));
                            // Only status 9000 opens the success screen, using the code stored in
                            // AppConfig.qrInfoCode before pay() started.
                            if (strRet2.equals("9000")) {
                                Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                                ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "infocode", AppConfig.qrInfoCode);
                                finish();
                            } else {
                                Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtil.showDialog(getActivity(), "", strRet, R.drawable.infoicon);
                        }
                    }
                    break;
                }
                // The outer catch means a non-String msg.obj, or any other failure here, is only
                // printed and never crashes the handler.
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reply to the balance request sent at the end of loaddata. An empty balance shows as 0.0.
     */
    public void MMyMoney(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MUserMoney mMyMoney = (MUserMoney) result.getData();
            double cash = TextUtils.isEmpty(mMyMoney.balance) ? 0.0 : Double.valueOf(mMyMoney.balance);
            tv_txyue_name.setText(cash + "");
        }
    }

    /**
     * Reply to useVip. It stores the discount, sets the VIP label and tip visibility, then selects
     * balance through payCheck(0), which needs mVipDiscount to be set.
     */
    public void V2MUserStoreVipInfo(ApiResult result) {

        if (result.getCode() == 0 && result.getData() != null) {
            mVipDiscount = (MVipDiscount) result.getData();
            //3/4/5为VIP会员,其余为普通用户

            if (mVipDiscount.level != null && (mVipDiscount.level == 1 || mVipDiscount.level == 2)) {
                payinfo_tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
            } else if (mVipDiscount.level != null && (mVipDiscount.level == 3 || mVipDiscount.level == 4 || mVipDiscount.level == 5)) {
                payinfo_tv_vipdkou_name.setText("VIP会员 尊享最高优惠");
            } else {
                payinfo_tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
            }
            // The price counts as missing when it is null, the literal text "null" or empty, and
            // vipdkou is then 0.
            if (mVipDiscount.price != null && !mVipDiscount.price.equals("null") && !mVipDiscount.price.equals("")) {
                payinfo_tv_vipdkou_price.setText(mVipDiscount.price + "");
                vipdkou = Double.valueOf(mVipDiscount.price);
            } else {
                vipdkou = 0.0;
            }
            // The tip is shown only when oilFull is present and is not 1.
            if (mVipDiscount.oilFull != null && mVipDiscount.oilFull != 1) {
                payinfo_tv_schao.setVisibility(View.VISIBLE);
            } else {
                payinfo_tv_schao.setVisibility(View.GONE);
            }
            payCheck(0);
        }

    }

    /**
     * Reply to the confirm check. Result code 1 means payable, 2 already paid, and 0 and -1 only
     * show a toast. Nothing happens when the API call itself fails.
     */
    public void V2UserQrIsOkToPay(ApiResult result) {

        if (result.getCode() == 0) {

            MV2CheckResult mV2CheckResult = (MV2CheckResult) result.getData();
            if (mV2CheckResult.code == 1) {
                //1可以支付
                orderid = mV2CheckResult.totalid;
                // The balance option needs no client payment step after a successful check: it
                // goes straight to the success screen.
                if (payType == 3) {

                    ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "infocode", qrmsg);

                    getActivity().finish();


                } else {
                    if (payType == 2) {
                        //微信
                        AppConfig.qrInfoCode = qrmsg;
                        AppConfig.isWxPay = true;
                        genPayReq();
                    } else if (payType == 1) {
                        //支付宝
                        AppConfig.qrInfoCode = qrmsg;
                        // Kept for getNewOrderInfo, which parses it as the total_fee.
                        payprice = mV2CheckResult.total;
                        pay();
                    }
                }

            } else if (mV2CheckResult.code == 0) {
                Toast.makeText(getActivity(), "", 1).show();
            } else if (mV2CheckResult.code == 2) {
                //已支付
                ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "infocode", qrmsg);
                getActivity().finish();
            } else if (mV2CheckResult.code == -1) {
                Toast.makeText(getActivity(), "", 1).show();
            }


        }

    }


    /**
     * Dismisses the dialog and nulls the field, so repeated calls do nothing. Dismiss failures are
     * only printed.
     */
    void closeProgress() {
        try {
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected ProgressDialog mProgress = null;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_payinfo);
        mv2CheckResult = (MV2CheckResult) getActivity().getIntent().getSerializableExtra("info");
        payType = getActivity().getIntent().getIntExtra("type", 3);
        qrmsg = getActivity().getIntent().getStringExtra("");
        initView();
        loaddata();
        msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getContext(), null);
        req = new com.tencent.mm.sdk.modelpay.PayReq();
    }


    int startpay(Activity activity, String subject, int i) {
        return 0;
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");
    }


    /**
     * Does nothing without a check result. Otherwise it fills the labels, parses the deductions,
     * sets the union-coupon checkbox, applies the initial payment choice and requests the user
     * balance.
     */
    public void loaddata() {

        if (mv2CheckResult != null) {
            payinfo_tv_ddjer.setText("" + mv2CheckResult.total);
            payinfo_tv_skuan.setText(mv2CheckResult.storename);
            if (mv2CheckResult.coupon != null && !mv2CheckResult.coupon.equals("")) {

                payinfo_tv_mjdkou.setText(mv2CheckResult.coupon + "");
                mjdkou = Double.valueOf(mv2CheckResult.coupon);
            }
            if (mv2CheckResult.redpack != null && !mv2CheckResult.redpack.equals("")) {
                payinfo_tv_hbdkou.setText(mv2CheckResult.redpack + "");
                hbdkou = Double.valueOf(mv2CheckResult.redpack);
            }
            tv_fuliquan_name.setText(mv2CheckResult.unionCouponName + ")");
            // A missing or non-positive union coupon disables the checkbox. Unchecking it here
            // fires the listener, which shows the amount without flqdkou.
            if (mv2CheckResult.unionCoupon == null || mv2CheckResult.unionCoupon.equals("")
                    || Double.valueOf(mv2CheckResult.unionCoupon) <= 0) {
                payinfo_cbox_flthquan.setChecked(false);
                payinfo_cbox_flthquan.setClickable(false);
                isuseVip = 0;
            } else {
                flqdkou = Double.valueOf(mv2CheckResult.unionCoupon);
                payinfo_cbox_flthquan.setClickable(true);
                // When the box is already checked from findVMethod, this call does not fire the
                // listener, so the amount is set below instead.
                payinfo_cbox_flthquan.setChecked(true);
                isuseVip = 1;
            }
            // For example, total "100", coupon "10", red pack "5" and union coupon "20" give
            // finalmoney 65 when checked.
            if (payinfo_cbox_flthquan.isChecked()) {
                finalmoney = Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou;
            } else {
                finalmoney = Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou;
            }

            // Applies the choice from the intent. Balance goes through a VIP-info request first,
            // and an unknown type only shows the amount with nothing selected.
            if (payType == 3) {
                useVip(mv2CheckResult.storeid, CartHelper.formatPrice(finalmoney) + "");
            } else if (payType == 2) {
                payCheck(1);
            } else if (payType == 1) {
                payCheck(2);
            } else {
                payinfo_tv_sjzfu.setText(CartHelper.formatPrice(finalmoney) + "");
            }
            // The reply arrives in MMyMoney.
            ProtoFactory.createMyMoneyRequest().load(getActivity(), this, "MMyMoney", (double) 1);
        }

    }

    /**
     * Sends the store id and the amount the VIP discount should apply to. The reply arrives in
     * V2MUserStoreVipInfo.
     */
    public void useVip(String storeid, String tovipPrice) {
        ProtoFactory.createGetUserStoreVipInfo().load(getActivity(), this, "V2MUserStoreVipInfo", storeid, tovipPrice);
    }

    //选择支付方式
    public void payCheck(int type) {
        // Clears all three selection icons so exactly one ends up selected, or none for an unknown
        // code.
        iv_txyue.setSelected(false);
        mImageView_weixin.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        switch (type) {
            case 0://余额
                // The balance case also subtracts the VIP discount price. For example, 65 minus a
                // price of 8 shows 57, and a price of 70 shows "0".
                if (payinfo_cbox_flthquan.isChecked()) {
                    if (mVipDiscount.price == null || mVipDiscount.price.equals("null") || mVipDiscount.price.equals("")) {
                        if (Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou <= 0) {
                            payinfo_tv_sjzfu.setText("0");
                        } else {
                            payinfo_tv_sjzfu.setText((CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou)) + "");
                        }
                    } else {
                        if (((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) - Double.valueOf(mVipDiscount.price)) <= 0) {
                            payinfo_tv_sjzfu.setText("0");
                        } else {
                            payinfo_tv_sjzfu.setText(CartHelper.formatPrice((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) - Double.valueOf(mVipDiscount.price)) + "");
                        }
                    }
                } else {
                    if (mVipDiscount.price == null || mVipDiscount.price.equals("null") || mVipDiscount.price.equals("")) {
                        payinfo_tv_sjzfu.setText((CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou)) + "");
                    } else {
                        payinfo_tv_sjzfu.setText(CartHelper.formatPrice((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou) - Double.valueOf(mVipDiscount.price)) + "");
                    }
                }
                iv_txyue.setSelected(true);
                break;
            case 1://微信
                payinfo_tv_vipdkou_price.setText("");
                if (payinfo_cbox_flthquan.isChecked()) {
                    if ((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) <= 0) {
                        payinfo_tv_sjzfu.setText("0");
                    } else {
                        payinfo_tv_sjzfu.setText(CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) + "");
                    }
                } else {
                    payinfo_tv_sjzfu.setText(CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou) + "");
                }
                mImageView_weixin.setSelected(true);
                break;
            case 2://支付宝
                payinfo_tv_vipdkou_price.setText("");
                if (payinfo_cbox_flthquan.isChecked()) {
                    if ((Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) <= 0) {
                        payinfo_tv_sjzfu.setText("0");
                    } else {
                        payinfo_tv_sjzfu.setText(CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou - flqdkou) + "");
                    }
                } else {
                    payinfo_tv_sjzfu.setText(CartHelper.formatPrice(Double.valueOf(mv2CheckResult.total) - mjdkou - hbdkou) + "");

                }
                mImageView_zhifubao.setSelected(true);
                break;

        }
    }

    /**
     * 生成签名
     */

    protected String genAppSign(List<NameValuePair> params) {
        // Joins each pair as name=value& in list order, appends "key=" and the key text, and
        // returns the uppercase MD5 hex digest. Because the list order is the signed order,
        // callers must add the pairs already sorted.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("");

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }


    com.tencent.mm.sdk.openapi.IWXAPI msgApi;
    protected com.tencent.mm.sdk.modelpay.PayReq req;

    /**
     * 生成随机串
     */

    protected String genNonceStr() {
        // The digest is of a random integer from 0 to 9999, so there are at most 10000 distinct
        // nonces.
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    protected long genTimeStamp() {
        // Seconds since the epoch; for example 1700000000123 ms becomes 1700000000.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 调起微信支付
     */
    protected void genPayReq() {
        // Fills the PayReq using the order id from the server check as the prepay id. The nonce
        // and timestamp are put both in the request and in the signed pairs, so both carry the
        // same values.
        req.appId = "";
        req.partnerId = "";
        req.prepayId = orderid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());


        // Pairs are added in ascending key order, which is the order WeChat Pay signature checks
        // expect, because genAppSign signs them in list order.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = genAppSign(signParams);

        Log.e("signParams", signParams.toString());
        msgApi.registerApp("");
        msgApi.sendReq(req);
    }

    /**
     * get the order info string
     */
    protected String getNewOrderInfo() {
        FrameworkInit.appContext.getPackageName();
        // Every value is written as key="value". Each append closes the previous quote and opens
        // the next one, and the final append closes the last value.
        String body = "" + getResources().getString(com.mdx.framework.R.string.app_name) + "";
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(CartHelper.alipayPartner);
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);
        sb.append("\"&subject=\"");
        sb.append(body);
        sb.append("\"&body=\"");
        sb.append("");
        sb.append("\"&total_fee=\"");
        // payprice is the total from the successful check; parsing and re-printing turns "65" into
        // "65.0".
        sb.append(Double.valueOf(payprice));

        sb.append("\"&notify_url=\"");
        // 网址需要做URL编码
        sb.append(URLEncoder.encode(ServerConfig.getServerUrl() + "/payBuyQrNotify.do"));
        sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&return_url=\"");
        sb.append(URLEncoder.encode("http://m.alipay.com"));
        sb.append("\"&payment_type=\"1");
        sb.append("\"&seller_id=\"");
        sb.append(CartHelper.alipayAccount);
        sb.append("\"&it_b_pay=\"1m");
        sb.append("\"");
        return new String(sb);
    }


    /**
     * get the sign type we use. 获取签名方式
     */
    protected String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * 调起支付宝支付
     */
    protected void pay() {
        try {
            Log.i("ExternalPartner", "onItemClick");

            String newOrderInfo = getNewOrderInfo();
            // Signs the exact order text with RSA, URL-encodes the signature as UTF-8, then
            // appends the quoted sign and sign_type fields. Any failure here shows the
            // remote-call-failed toast instead of starting payment.
            String info = newOrderInfo + "&sign=\"" + URLEncoder.encode(RsaSigner.sign(newOrderInfo, CartHelper.alipayPrivateKey), "utf8") + "\"&"
                    + getSignType();
            Log.i("ExternalPartner", "start pay");
            Log.i("info", "info = " + info);
            final String orderInfo = info;

            // 在子线程中调起支付,结果交给mHandler处理
            Thread payThread = new Thread() {
                public void run() {
                    // PayTask.pay blocks until the Alipay flow finishes and returns the result
                    // string that mHandler parses for resultStatus.
                    PayTask alipay = new PayTask(getActivity());
                    String result = alipay.pay(orderInfo);

                    Log.i("info", "result = " + result);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            payThread.start();

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getContext(), com.mdx.framework.R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
