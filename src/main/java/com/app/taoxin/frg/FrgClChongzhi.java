/*
 * Runs the top-up screen, where the user buys either a fixed stored-value amount or a VIP menu
 * package and then pays through Alipay or WeChat Pay. Choosing an item in either grid reaches
 * disposeMsg, which sets czType, yktprice and, for packages, strmid, and keeps only one item
 * selected across both grids. The confirm button sends a recharge or VIP-purchase request with
 * payType, and the matching response method stores the server order id in orderid. For payType 1
 * that method then starts Alipay on a worker thread, which posts its result to mHandler; for
 * payType 3 it builds and sends a WeChat PayReq.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.adapter2.StringSelectAdapter;
import com.app.taoxin.adapter2.VipMenuAdapter;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MVipMenuList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each request sent here carries a string equal to the name of the public method below that
 * handles its ApiResult, so renaming either side breaks the pairing.
 */
public class FrgClChongzhi extends BaseFrg {
    /**
     * Fixed top-up amounts as display strings; each is wrapped in a StringSelectAdapter in
     * mlistcards_ykt and shown in chongzhi_mgridv_czhi.
     */
    private List<String> mlist_ykt;
    private List<AdapterItem<?>> mlistcards_ykt;
    /**
     * VIP menu items; this stays null until V2MVipMenuList gets a successful response, and each
     * later response replaces it.
     */
    private List<AdapterItem<?>> mlistcards;
    public MyGridViews chongzhi_mygridv_qyka, chongzhi_mgridv_czhi;
    public TextView chongzhi_tv_yhgze;
    public RadioButton chongzhi_rbtn_ali, chongzhi_rbtn_wxin, chongzhi_rbtn_jhang;
    public Button chongzhi_btn_confrim;
    public RadioGroup chongzhi_radiog;
    private ItemListAdapter mCardada_ykt, mCardada_qyka;
    /**
     * Selected product kind: -1 until a grid item is picked, 0 for a VIP package (message 1001), 1
     * for a fixed amount (message 1002); onClick sends nothing while it is -1.
     */
    private int czType = -1;
    com.tencent.mm.sdk.openapi.IWXAPI msgApi;
    protected com.tencent.mm.sdk.modelpay.PayReq req;
    /**
     * strmid is the chosen package id; yktprice is the price, which both selection branches fill
     * and getNewOrderInfo turns into total_fee.
     */
    private String strmid, yktprice;
    /**
     * Payment channel sent to the server and tested by the response methods: 1 Alipay, 2 from the
     * jhang button, 3 WeChat; it starts at 1, so Alipay is used if the radio group never reports a
     * change.
     */
    protected int payType = 1;
    protected final String mMode = "00";
    protected ProgressDialog mLoadingDialog = null;
    protected ProgressDialog mProgress = null;
    /**
     * Alipay notify URL; a response method sets it just before pay(), because getNewOrderInfo
     * embeds it in the signed order string.
     */
    private String aliNotiy = "";

    /**
     * Binds the views, wires the payment radio group and the level-rules link, and fills the
     * fixed-amount grid with unselected items.
     */
    private void findVMethod() {
        chongzhi_tv_yhgze = (TextView) findViewById(R.id.chongzhi_tv_yhgze);
        chongzhi_mygridv_qyka = (MyGridViews) findViewById(R.id.chongzhi_mygridv_qyka);
        chongzhi_mgridv_czhi = (MyGridViews) findViewById(R.id.chongzhi_mgridv_czhi);
        chongzhi_radiog = (RadioGroup) findViewById(R.id.chongzhi_radiog);
        chongzhi_rbtn_ali = (RadioButton) findViewById(R.id.chongzhi_rbtn_ali);
        chongzhi_rbtn_wxin = (RadioButton) findViewById(R.id.chongzhi_rbtn_wxin);
        chongzhi_rbtn_jhang = (RadioButton) findViewById(R.id.chongzhi_rbtn_jhang);
        chongzhi_btn_confrim = (Button) findViewById(R.id.chongzhi_btn_confrim);
        chongzhi_btn_confrim.setOnClickListener(this);
        // Maps the checked radio button to payType; an id that matches none of the three buttons
        // leaves payType unchanged.
        chongzhi_radiog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.chongzhi_rbtn_ali) {
                    payType = 1;
                } else if (checkedId == R.id.chongzhi_rbtn_wxin) {
                    payType = 3;
                } else if (checkedId == R.id.chongzhi_rbtn_jhang) {
                    payType = 2;
                }
            }
        });
        chongzhi_tv_yhgze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getActivity(), FrgClHydengji.class, TitleAct.class);
            }
        });
        // The fixed amounts are plain decimal strings, since yktprice later passes through
        // Double.valueOf; for example "300" becomes a total_fee of 300.0.
        mlist_ykt = new ArrayList<>();
        mlistcards_ykt = new ArrayList<>();
        mlist_ykt.add("100");
        mlist_ykt.add("200");
        mlist_ykt.add("300");
        mlist_ykt.add("500");
        mlist_ykt.add("800");
        mlist_ykt.add("1000");
        for (int i = 0; i < mlist_ykt.size(); i++) {
            StringSelectAdapter adp = new StringSelectAdapter(mlist_ykt.get(i));
            adp.setSelected(false);
            mlistcards_ykt.add(adp);
        }
        // mCardada_ykt is created here and never replaced, so disposeMsg can refresh it without a
        // null check.
        mCardada_ykt = new ItemListAdapter(getActivity(), mlistcards_ykt);
        chongzhi_mgridv_czhi.setAdapter(mCardada_ykt);
    }

    private void initView() {
        findVMethod();
    }

    /**
     * On code 0 the MRet message holds the order id, which must be stored before pay() or
     * genPayReq() because both read orderid; any other code ends the flow silently.
     */
    public void RechargeMoney(ApiResult api) {
        if (api.getCode() == 0) {
            MRet ret = (MRet) api.getData();
            orderid = ret.msg;
            if (payType == 1) {
                // Recharges use the /payRechargeNotify.do path on the configured base URL, while
                // VIP purchases use /payBuyVipNotify.do.
                aliNotiy = ServerConfig.getBaseUrl() + "/payRechargeNotify.do";
                pay();
            }
            if (payType == 3) {
                genPayReq();
            }
        }
    }

    /**
     * Same flow as RechargeMoney, but for a VIP package bought with strmid; only the Alipay notify
     * path differs.
     */
    public void V2BuyVipNow(ApiResult api) {
        if (api.getCode() == 0) {
            MRet ret = (MRet) api.getData();
            orderid = ret.msg;
            if (payType == 1) {
                aliNotiy = ServerConfig.getBaseUrl() + "/payBuyVipNotify.do";
                pay();
            }
            if (payType == 3) {
                genPayReq();
            }
        }
    }

    /**
     * Picks the column count from the number of packages: two packages give 2 columns, three or
     * more give 3, then rebuilds the package grid with nothing selected.
     */
    public void V2MVipMenuList(ApiResult api) {
        if (api.getCode() == 0) {
            MVipMenuList list = (MVipMenuList) api.getData();
            if (list.list.size() > 2) {
                chongzhi_mygridv_qyka.setNumColumns(3);
            } else {
                chongzhi_mygridv_qyka.setNumColumns(2);
            }

            mlistcards = new ArrayList<>();
            for (int i = 0; i < list.list.size(); i++) {
                VipMenuAdapter adp = new VipMenuAdapter(list.list.get(i));
                adp.setSelected(false);
                mlistcards.add(adp);
            }
            // mCardada_qyka is assigned only here, so before the first successful response it is
            // null and the 1002 branch of disposeMsg checks for that.
            mCardada_qyka = new ItemListAdapter(getActivity(), mlistcards);
            chongzhi_mygridv_qyka.setAdapter(mCardada_qyka);
        }
    }

    /**
     * Requests the VIP menu list; the result comes back to V2MVipMenuList.
     */
    public void loaddata() {
        com.daltetia.common.proto.ProtoFactory.createDefaultRequest().load(getContext(), this, "V2MVipMenuList");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_chongzhi);

        // The WeChat API is created with a null app id; genPayReq registers the app id just before
        // each send.
        msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getContext(), null);
        // A single PayReq is reused, and genPayReq overwrites all of its fields for each payment.
        req = new com.tencent.mm.sdk.modelpay.PayReq();

        // The views must exist before loaddata, because the menu response writes into
        // chongzhi_mygridv_qyka.
        initView();
        loaddata();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // czType picks the request: 1 sends payType then the amount, 0 sends the package id then
        // payType, and -1 sends nothing.
        if (i == R.id.chongzhi_btn_confrim) {
            if (czType == 1) {
                ProtoFactory.createRechargeMoneyApi().send(getContext(), this, "RechargeMoney", Double.valueOf(payType), yktprice);
            } else if (czType == 0) {
                ProtoFactory.getV2BuyVipNow().send(getContext(), this, "V2BuyVipNow", strmid, Double.valueOf(payType));
            }
        }
    }

    /**
     * Item messages carry the tapped adapter item as source: 1001 is a VIP package and 1002 is a
     * fixed amount. Either choice clears the other grid, so only one product is selected when
     * confirm is pressed.
     */
    @Override
    public void disposeMsg(int what, Object source) {
        if (what == 1001) {
            czType = 0;
            VipMenuAdapter selectedMenu = (VipMenuAdapter) source;
            // A package choice also overwrites yktprice with the package price, so Alipay charges
            // that price and not an earlier fixed amount.
            strmid = selectedMenu.getData().id;
            yktprice = selectedMenu.getData().price;
            // Selection follows the id, so every item whose id equals the tapped one is marked
            // selected and all others are cleared.
            for (int i = 0; i < ((ItemListAdapter) chongzhi_mygridv_qyka.getAdapter()).getCount(); i++) {
                if (((VipMenuAdapter) ((ItemListAdapter) chongzhi_mygridv_qyka.getAdapter()).getItemAt(i)).getData().id.equals(selectedMenu.getData().id)) {
                    ((VipMenuAdapter) ((ItemListAdapter) chongzhi_mygridv_qyka.getAdapter()).getItemAt(i)).setSelected(true);
                } else {
                    ((VipMenuAdapter) ((ItemListAdapter) chongzhi_mygridv_qyka.getAdapter()).getItemAt(i)).setSelected(false);
                }
            }
            // Clears every fixed amount so the recharge branch of onClick cannot use a stale
            // selection; the final notify refreshes this grid.
            for (int j = 0; j < ((ItemListAdapter) chongzhi_mgridv_czhi.getAdapter()).getCount(); j++) {
                ((StringSelectAdapter) ((ItemListAdapter) chongzhi_mgridv_czhi.getAdapter()).getItemAt(j)).setSelected(false);
            }
            // This refresh needs mCardada_qyka to be non-null, which holds only after
            // V2MVipMenuList has succeeded, since the 1001 message comes from that grid.
            mCardada_qyka.notifyDataChanged();
        } else if (what == 1002) {
            czType = 1;
            StringSelectAdapter selectedAmount = (StringSelectAdapter) source;
            yktprice = selectedAmount.getData();
            // Amounts are matched by their text, so "500" selects only the "500" cell.
            for (int i = 0; i < ((ItemListAdapter) chongzhi_mgridv_czhi.getAdapter()).getCount(); i++) {
                if (((StringSelectAdapter) ((ItemListAdapter) chongzhi_mgridv_czhi.getAdapter()).getItemAt(i)).getData().equals(selectedAmount.getData())) {
                    ((StringSelectAdapter) ((ItemListAdapter) chongzhi_mgridv_czhi.getAdapter()).getItemAt(i)).setSelected(true);
                } else {
                    ((StringSelectAdapter) ((ItemListAdapter) chongzhi_mgridv_czhi.getAdapter()).getItemAt(i)).setSelected(false);
                }
            }
            // The package list may not have loaded yet, in which case there is nothing to clear.
            if (mCardada_qyka != null) {
                for (int j = 0; j < mCardada_qyka.getCount(); j++) {
                    ((VipMenuAdapter) mCardada_qyka.getItemAt(j)).setSelected(false);
                }
                mCardada_qyka.notifyDataChanged();
            }
        }
        // Runs for every message, including unknown codes, and refreshes the fixed-amount grid.
        mCardada_ykt.notifyDataChanged();

    }

    /*服务端返回的订单号*/
    protected String orderid;


    /**
     * 支付结果消息
     */
    protected static final int RQF_PAY = 1;


    /**
     * Bound to the looper of the thread that creates the fragment, so the toast and finish()
     * triggered by the payment thread's result run on that thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                String result = (String) msg.obj;
                Log.e("info", result);
                switch (msg.what) {
                    case RQF_PAY:
                        closeProgress();
                        DialogUtil.sendNotice("info", result);
                        try {
                            // Takes the text between "resultStatus={" and "};memo="; for example
                            // "resultStatus={9000};memo={};result={}" gives start 0 + 14 and the
                            // code "9000". If the end marker is missing, substring throws and the
                            // catch shows the raw result in a dialog.
                            int index = result.indexOf("resultStatus=");
                            String code = result.substring(index + "resultStatus={".length(), result.indexOf("};memo="));
                            // Only "9000" counts as success and closes the screen; every other
                            // status shows the failure toast and leaves the screen open.
                            if (code.equals("9000")) {
                                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtil.showDialog(getActivity(), "提示", result, R.drawable.infoicon);
                        }
                        break;
                }
                super.handleMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 支付种子
     */
    protected String getNewOrderInfo() {
        FrameworkInit.appContext.getPackageName();
        String strsource = "";
        // Builds key="value" pairs joined by &, and pay() signs this exact string, so changing a
        // field, its order or its quoting changes what is signed.
        strsource = "partner=" + "\"" + CartHelper.alipayPartner + "\"";

        // orderid must already hold the server order id set by a response method; otherwise the
        // string "null" is sent.
        strsource += "&out_trade_no=" + "\"" + this.orderid + "\"";
        strsource += "&subject=" + "\"" + "来" + getResources().getString(com.mdx.framework.R.string.app_name) + "的商品" + "\"";
        strsource += "&body=" + "\"" + "看不见的body" + "\"";
        // A non-numeric yktprice throws NumberFormatException here, which pay() catches and
        // reports with the remote-call-failed toast.
        strsource += "&total_fee=" + "\"" + Double.valueOf(yktprice) + "\"";
        // The notify URL is percent-encoded before quoting, so characters such as ':' and '/'
        // travel as escapes inside the quotes.
        strsource += "&notify_url=" + "\"" + URLEncoder.encode(aliNotiy) + "\"";
        strsource += "&service=" + "\"" + "mobile.securitypay.pay" + "\"";
        strsource += "&_input_charset=" + "\"" + "UTF-8" + "\"";
        strsource += "&return_url=" + "\"" + URLEncoder.encode("http://m.alipay.com") + "\"";
        strsource += "&payment_type=" + "\"" + "1" + "\"";
        strsource += "&seller_id=" + "\"" + CartHelper.alipayAccount + "\"";
        strsource += "&it_b_pay=" + "\"" + "1m" + "\"";

        return new String(strsource);
    }

    /**
     * 支付签名
     */
    protected String getSignType() {

        // Appended after the signature, so it is not part of the signed text.
        return "sign_type=\"RSA\"";
    }

    /**
     * 支付
     */
    protected void pay() {
        // Signs the order string with RSA using CartHelper's key, URL-encodes the signature as
        // UTF-8, and appends sign and sign_type. PayTask.pay waits for the payment to finish, so
        // it runs on a new thread and its result string goes back through mHandler as RQF_PAY.
        try {
            Log.i("ExternalPartner", "onItemClick");
            String info = getNewOrderInfo();
            // The final text has the form order&sign="encoded"&sign_type="RSA".
            final String payInfo = info + "&sign=\"" + URLEncoder.encode(RsaSigner.sign(info, CartHelper.alipayPrivateKey), "utf8") + "\"" + "&" + getSignType();
            Log.i("ExternalPartner", "start pay");
            Log.i("info", "info = " + payInfo);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(getActivity());
                    String res = alipay.pay(payInfo);
                    Log.i("info", "result = " + res);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = res;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getContext(), com.mdx.framework.R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /*微信支付流程*/
    protected String genNonceStr() {
        // The nonce is the MD5 digest of a random integer from 0 to 9999 written as decimal text.
        Random random = new Random();
        return net.sourceforge.simcpux.MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Converts milliseconds to whole seconds by integer division; for example 12345 ms gives 12.
     */
    protected long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Joins each pair as name=value& in list order, appends key= and the API key, then returns the
     * uppercase MD5 digest. The list order is part of the signature, and genPayReq adds names in
     * alphabetical order.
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
        sb.append("YOUR_WX_API_KEY");

        String appSign = net.sourceforge.simcpux.MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * Fills the PayReq from constants, the server order id, a fresh nonce and the current time,
     * signs those six fields, registers the app id and hands the request to WeChat.
     */
    protected void genPayReq() {

        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_WX_MCH_ID";
        // The order id returned by the server is used directly as the prepay id.
        req.prepayId = this.orderid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());


        // These six pairs must match the request fields exactly, because the sign is computed from
        // them and checked against the request.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));


        // The sign is computed only after every signed field is set, because genAppSign reads the
        // values from this list.
        req.sign = genAppSign(signParams);
        Log.e("signParams", signParams.toString());
        // Registration happens right before sending because the API was created with a null app
        // id.
        msgApi.registerApp("YOUR_WX_APP_ID");

        msgApi.sendReq(req);

    }

    /**
     * Sets mProgress to null after dismissing, so a repeated call does nothing; a dismiss failure
     * is only printed.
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

    /**
     * Keeps the base action bar setup and only sets the screen title.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("充值");
    }

    int startpay(Activity activity, String tn, int mode) {
        return 0;
    }

}
