/*
 * Shows a membership card offer and buys it. On creation the fragment loads card info, fills the
 * price and gift text, and lets a radio group set payType. Confirming with the rules box checked
 * sends a purchase request with the card id and payType. The reply's msg becomes orderid, which
 * feeds one of two paths: an Alipay order string signed with RSA and paid on a background thread,
 * or a WeChat PayReq signed with an MD5 over its fields. The Alipay result returns through
 * mHandler, where its resultStatus decides between closing the page and showing a failure toast.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2VipCardInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.sourceforge.simcpux.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FrgClBuyvip extends BaseFrg {

    public TextView buyvip_tv_price;
    public TextView buyvip_tv_dic;
    public CheckBox buvip_cbox_xyi;
    public TextView buyvip_tv_gze;
    public RadioGroup buyvip_radiog;
    public RadioButton buyvip_rbtn_ali;
    public RadioButton buyvip_rbtn_wxin;
    public RadioButton buyvip_rbtn_jhang;
    public Button buyvip_btn_confrim;
    /**
     * Stays 1 (Alipay) until the radio group reports a change; the third button sets 2.
     */
    protected int payType = 1;   //支付类型 1 ：支付宝支付 ，3: 微信支付

    /**
     * Message code the Alipay thread posts to mHandler; handleMessage acts only on this value.
     */
    protected static final int RQF_PAY = 1;
    protected final String mMode = "00";
    com.tencent.mm.sdk.openapi.IWXAPI msgApi;
    protected com.tencent.mm.sdk.modelpay.PayReq req;
    protected ProgressDialog mLoadingDialog = null;
    protected ProgressDialog mProgress = null;
    /**
     * Set in V2BuyVipNow just before pay(), because getNewOrderInfo reads it when building the
     * order string.
     */
    private String aliNotiy = "";
    /**
     * Holds the msg field of the purchase reply; it is used as out_trade_no for Alipay and as
     * prepayId for WeChat.
     */
    protected String orderid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_buyvip);
        // The WeChat API object and request are built once here and reused by every genPayReq
        // call.
        msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getContext(), null);
        req = new com.tencent.mm.sdk.modelpay.PayReq();
        // initView runs before loaddata because the load result writes into the text views found
        // there.
        initView();
        loaddata();
    }

    private void initView() {
        buyvip_tv_price = (TextView) findViewById(R.id.buyvip_tv_price);
        buyvip_tv_dic = (TextView) findViewById(R.id.buyvip_tv_dic);
        buvip_cbox_xyi = (CheckBox) findViewById(R.id.buvip_cbox_xyi);
        buyvip_tv_gze = (TextView) findViewById(R.id.buyvip_tv_gze);
        buyvip_radiog = (RadioGroup) findViewById(R.id.buyvip_radiog);
        buyvip_rbtn_ali = (RadioButton) findViewById(R.id.buyvip_rbtn_ali);
        buyvip_rbtn_wxin = (RadioButton) findViewById(R.id.buyvip_rbtn_wxin);
        buyvip_rbtn_jhang = (RadioButton) findViewById(R.id.buyvip_rbtn_jhang);
        buyvip_btn_confrim = (Button) findViewById(R.id.buyvip_btn_confrim);
        buyvip_btn_confrim.setOnClickListener(ActivityLauncher.clickListener(this));
        buyvip_tv_gze.setOnClickListener(ActivityLauncher.clickListener(this));
        buyvip_radiog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                // Maps the checked button to a payType code (Alipay 1, WeChat 3, third button 2);
                // any other id keeps the previous value.
                if (buyvip_rbtn_ali.getId() == checkid)
                    payType = 1;
                else if (buyvip_rbtn_wxin.getId() == checkid)
                    payType = 3;
                else if (buyvip_rbtn_jhang.getId() == checkid)
                    payType = 2;
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("购买会员卡");
    }

    public void loaddata() {
        // The string argument matches the name of the result method MV2VipCardInfo below, the same
        // pairing used for V2BuyVipNow.
        ProtoFactory.createVipCardInfo().load(getActivity(), this, "MV2VipCardInfo");
    }

    /**
     * Stays null until a code-0 reply to loaddata arrives; it supplies the id sent when buying and
     * the price used as total_fee.
     */
    public MV2VipCardInfo rent;

    public void MV2VipCardInfo(ApiResult api) {
        // A non-zero code leaves rent and the views unchanged.
        if (api.getCode() == 0) {
            rent = (MV2VipCardInfo) api.getData();
            buyvip_tv_price.setText("¥" + rent.price);
            // With giftmoney 50 and title 100, both numbers render in red inside the sentence;
            // title fills the place-count slot.
            buyvip_tv_dic.setText(Html.fromHtml("赠<font color='#ff0000'>" + rent.giftmoney + "</font>元余额，仅限前<font color='#ff0000'>" + rent.title + "</font>名"));
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.buyvip_btn_confrim == view.getId()) {
            if (buvip_cbox_xyi.isChecked()) {
                ProtoFactory.getV2BuyVipNow().load(getContext(), this, "V2BuyVipNow", rent.id, (double) payType);
            } else {
                // The return means nothing is sent while the rules box is unchecked.
                Toast.makeText(getActivity(), "请阅读并同意权益卡规则", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (R.id.buyvip_tv_gze == view.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgClHydengji.class, TitleAct.class);
        }
    }

    public void V2BuyVipNow(ApiResult api) {
        if (api.getCode() == 0) {
            orderid = ((MRet) api.getData()).msg;
            // Only codes 1 and 3 start a payment here; code 2 and any other value end without one.
            switch (payType) {
                case 1:
                    // The notify URL is the configured server base followed by
                    // /payBuyVipNotify.do.
                    aliNotiy = ServerConfig.getServerUrl() + "/payBuyVipNotify.do";
                    pay();
                    break;
                case 3:
                    genPayReq();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the PayReq with the server order id as prepayId, plus a fresh nonce and a timestamp in
     * seconds, then signs exactly those six fields. The list is built in ascending name order
     * because genAppSign joins the pairs in list order.
     */
    protected void genPayReq() {
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = orderid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(signParams);
        Log.e("signParams", signParams.toString() + "");
        // The app is registered with the same app id placed in the request before sendReq is
        // called.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    /**
     * Joins each pair as name=value&, appends key= and the API key constant, then takes the
     * uppercase MD5 hex. For example, pairs a=1 and b=2 give a=1&b=2&key=<api key> before hashing.
     */
    protected String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    protected String genNonceStr() {
        Random random = new Random();
        // MD5 hex of a random integer from 0 to 9999.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    protected long genTimeStamp() {
        // Converts milliseconds to whole seconds, so 1500000000999 ms gives 1500000000.
        return System.currentTimeMillis() / 1000;
    }

    protected String getSignType() {
        // Appended as the last field of payInfo in pay().
        return "sign_type=\"RSA\"";
    }

    /**
     * Builds the unsigned Alipay order as &-joined key="value" fields in a fixed order. pay()
     * signs this exact string, so any change in content or order changes the signature. orderid,
     * rent and aliNotiy must already be set when it runs.
     */
    protected String getNewOrderInfo() {
        FrameworkInit.appContext.getPackageName();

        String strOrderInfo = "partner=\"" + CartHelper.alipayPartner + "\"";
        strOrderInfo += "&out_trade_no=\"" + orderid + "\"";
        strOrderInfo += "&subject=\"" + "来" + getResources().getString(com.mdx.framework.R.string.app_name) + "的商品\"";
        strOrderInfo += "&body=\"" + "看不见的body" + "\"";
        // Double.valueOf followed by concatenation prints the price as a decimal, so 99 becomes
        // 99.0.
        strOrderInfo += "&total_fee=\"" + Double.valueOf(rent.price) + "\"";
        strOrderInfo += "&notify_url=\"" + URLEncoder.encode(aliNotiy) + "\"";
        strOrderInfo += "&service=\"mobile.securitypay.pay\"";
        strOrderInfo += "&_input_charset=\"UTF-8\"";
        strOrderInfo += "&return_url=\"" + URLEncoder.encode("http://m.alipay.com") + "\"";
        strOrderInfo += "&payment_type=\"1\"";
        strOrderInfo += "&seller_id=\"" + CartHelper.alipayAccount + "\"";
        strOrderInfo += "&it_b_pay=\"1m\"";

        return new String(strOrderInfo);
    }

    /**
     * Signs the order info, URL-encodes the signature, and appends it together with sign_type.
     * PayTask.pay is run on a new thread, which hands the result string to mHandler. A failure
     * while building or signing shows a toast and starts no thread.
     */
    protected void pay() {
        try {
            Log.i("ExternalPartner", "onItemClick");
            String info = getNewOrderInfo();
            String sign = RsaSigner.sign(info, CartHelper.rsaPrivateKey);
            sign = URLEncoder.encode(sign, "utf8");

            // The result has the shape <order fields>&sign="<encoded signature>"&sign_type="RSA".
            final String payInfo = info + "&sign=\"" + sign + "\"&" + getSignType();

            Log.i("ExternalPartner", "start pay");
            Log.i("info", "info = " + payInfo);

            Thread payThread = new Thread() {
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    String result = alipay.pay(payInfo);
                    Log.i("info", "result = " + result);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), com.mdx.framework.R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }

    int startpay(final Activity activity, final String order, final int request) {
        return 0;
    }

    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {
                String imp = (String) msg.obj;
                Log.e("info", imp);
                switch (msg.what) {
                    case RQF_PAY:
                        closeProgress();
                        DialogUtil.sendNotice("info", imp);
                        try {
                            // the status code sits between "resultStatus={" and "};memo="
                            int start = imp.indexOf("resultStatus=");
                            start = start + "resultStatus={".length();
                            int end = imp.indexOf("};memo=");
                            // For resultStatus={9000};memo={...}, start lands just after the first
                            // brace and end at the brace before ;memo, which yields 9000. When
                            // substring throws, the inner catch shows the raw result in a dialog
                            // instead.
                            String resultstatus = imp.substring(start, end);
                            if (resultstatus.equals("9000")) {
                                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                // Only 9000 counts as success and closes the page; every other
                                // status just shows a failure toast.
                                finish();
                            } else {
                                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtil.showDialog(getActivity(), "提示", imp, R.drawable.infoicon);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Dismisses and clears mProgress if it is set; nulling it makes repeated calls do nothing.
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
}
