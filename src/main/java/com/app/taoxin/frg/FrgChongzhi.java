/*
 * Runs a recharge screen whose subclass loads data, sends the order and then starts one of three
 * payment routes. In the Alipay route, pay() signs the order text, runs PayTask on a worker thread
 * and posts the result to mHandler, which shows a toast and closes the page on success. In the
 * UnionPay route, run() posts orderid through mHandler1, and handleMessage launches the plug-in;
 * the plug-in's answer comes back in onActivityResult. In the WeChat route, genPayReq fills req
 * and sends it through msgApi. This class never assigns orderid, msgApi, req or mHandler1, so the
 * subclass must set them before the route that reads them.
 */
package com.app.taoxin.frg;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.support.RsaSigner;
import com.daltetia.shoppingcar.util.CartHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import net.sourceforge.simcpux.MD5;

import java.net.URLEncoder;
import java.util.Random;

/**
 * Recharge page: amount, the card sources (balance userMoney 1, one-card 2) and the outside methods
 * (payType 1 Alipay, 2 UnionPay, 3 WeChat). A subclass fills loaddata, sends the order and, with its
 * number in orderid, starts pay(), the UnionPay thread (run) or genPayReq().
 */
public abstract class FrgChongzhi extends BaseFrg implements Handler.Callback, Runnable {
    /**
     * The message code mHandler accepts; it ignores messages with any other what.
     */
    protected static final int RQF_PAY = 1;
    /**
     * Passed unchanged as the last argument of UPPayAssistEx.startPayByJAR.
     */
    protected final String mMode = "00";

    public EditText ed_jine;
    public LinearLayout ll_yue, ll_yikatong, ll_zhifubao, ll_yinlian, ll_weixin;
    public ImageView iv_yue_pay_logo, iv_yikatong_logo, mImageButton_zhifubao, mImageButton_yinlian, mImageButton_weixin;
    public ImageButton ibtn_yue, ibtn_yikatong;
    public TextView tv_yue, tv_yue_tip, tv_yikatong, tv_yikatong_tip;
    public Button btn_chongzhi;

    /**
     * Starts at -1, which lies outside the method codes 1 to 3.
     */
    protected int payType = -1;
    protected int userMoney = 0;
    protected double chargeMoney;
    /**
     * Read by run() as the UnionPay trade number and by genPayReq as the prepay id, so it must be
     * set before either is called.
     */
    protected String orderid;
    protected ProgressDialog mLoadingDialog;
    protected IWXAPI msgApi;
    protected PayReq req;
    /**
     * The tn reaches handleMessage below only if the subclass builds this handler with the
     * fragment as its callback.
     */
    protected Handler mHandler1;

    /**
     * Created with the fragment on the main thread, so the worker thread's pay result is handled
     * where toasts and finish() are allowed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != RQF_PAY) return;
            String result = String.valueOf(msg.obj);
            // Matches a substring of the raw result text. Any other text counts as a failure,
            // including a null result, which String.valueOf turns into "null".
            if (result.contains("resultStatus={9000}")) {
                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_chongzhi);
        ed_jine = (EditText) findViewById(R.id.ed_jine);
        ll_yue = (LinearLayout) findViewById(R.id.ll_yue);
        iv_yue_pay_logo = (ImageView) findViewById(R.id.iv_yue_pay_logo);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_yue_tip = (TextView) findViewById(R.id.tv_yue_tip);
        ibtn_yue = (ImageButton) findViewById(R.id.ibtn_yue);
        ll_yikatong = (LinearLayout) findViewById(R.id.ll_yikatong);
        iv_yikatong_logo = (ImageView) findViewById(R.id.iv_yikatong_logo);
        tv_yikatong = (TextView) findViewById(R.id.tv_yikatong);
        tv_yikatong_tip = (TextView) findViewById(R.id.tv_yikatong_tip);
        ibtn_yikatong = (ImageButton) findViewById(R.id.ibtn_yikatong);
        ll_zhifubao = (LinearLayout) findViewById(R.id.ll_zhifubao);
        mImageButton_zhifubao = (ImageView) findViewById(R.id.mImageButton_zhifubao);
        ll_yinlian = (LinearLayout) findViewById(R.id.ll_yinlian);
        mImageButton_yinlian = (ImageView) findViewById(R.id.mImageButton_yinlian);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        mImageButton_weixin = (ImageView) findViewById(R.id.mImageButton_weixin);
        btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
        super.create(savedInstanceState);
        // Called last, after the views are bound and the base setup is done, so the subclass can
        // fill the views.
        loaddata();
    }

    public abstract void loaddata();

    /** The Alipay order text for orderid and chargeMoney. */
    protected abstract String getNewOrderInfo();

    /** Alipay: signs the order text and pays on a worker thread; the result comes back to mHandler. */
    protected void pay() {
        try {
            String info = getNewOrderInfo();
            // The signature is URL-encoded so that its characters survive inside the quoted
            // parameter. A failure while signing or encoding lands in the catch block and shows
            // the remote-call toast.
            final String payInfo = info + "&sign=\"" + URLEncoder.encode(RsaSigner.sign(info, CartHelper.alipayPrivateKey), "utf8")
                    + "\"&sign_type=\"RSA\"";
            new Thread() {
                @Override
                public void run() {
                    // PayTask.pay blocks until Alipay returns, which is why it runs off the main
                    // thread.
                    String result = new PayTask(getActivity()).pay(payInfo);
                    mHandler.sendMessage(mHandler.obtainMessage(RQF_PAY, result));
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), com.mdx.framework.R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** UnionPay: the order number is the trade number handed to the plug-in (handleMessage). */
    @Override
    public void run() {
        mHandler1.sendMessage(mHandler1.obtainMessage(0, orderid));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The loading dialog is closed on both paths, whether the plug-in starts or the error
        // dialog shows.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        String tn = (String) msg.obj;
        // A null or empty trade number means the order step failed, so an error dialog shows
        // instead of the plug-in.
        if (tn != null && tn.length() > 0) {
            UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null, null, tn, mMode);
        } else {
            new AlertDialog.Builder(getContext()).setMessage("网络连接失败,请重试").setNegativeButton("确定", null).show();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /** The UnionPay plug-in's answer: pay_result success, fail or cancel. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the returned Intent carries no extras, the method returns without a toast.
        if (data == null || data.getExtras() == null) return;
        String result = data.getExtras().getString("pay_result");
        // A missing pay_result is null, and equalsIgnoreCase returns false for it, so it ends in
        // the failure toast.
        if ("success".equalsIgnoreCase(result)) {
            Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(getContext(), "cancel".equalsIgnoreCase(result) ? "用户取消了支付" : "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** WeChat: a pay request for orderid as prepay id; WXPayEntryActivity gets the answer. */
    protected void genPayReq() {
        req.appId = AppConfig.weixinAppId;
        req.partnerId = "";
        req.prepayId = orderid;
        req.packageValue = "Sign=WXPay";
        // The nonce is the MD5 of a random number from 0 to 9999, written as decimal digits.
        req.nonceStr = MD5.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes());
        // WeChat expects the timestamp in seconds, hence the division of the milliseconds by 1000.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The fields are joined as key=value pairs in alphabetical key order, and the MD5 of that
        // string is upper-cased to form the sign.
        req.sign = MD5.getMessageDigest(("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=").getBytes()).toUpperCase();
        // The app id is registered before the request is sent.
        msgApi.registerApp(AppConfig.weixinAppId);
        msgApi.sendReq(req);
    }
}
