/*
 * Shows a payment code for the current user as both a barcode and a QR code, lets the user switch
 * between three payment methods, and polls the server until that code has been used. onResume
 * calls loaddata, whose V2UserCostQr callback draws both images from the returned message and
 * starts a 1.5-second polling timer. Each poll answer goes to V2UserQrIsOk, which stops the timer
 * and opens a result screen once the server reports a final state. The timer is shared state:
 * opening the method dialog, onPause and onDestroy all cancel it, and each reload starts a new
 * one. The class also holds helpers that build and sign WeChat and Alipay payment requests, with
 * Alipay results coming back through mHandler.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.taoxin.AppConfig;
import com.google.zxing.WriterException;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2CheckResult;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.qrdecode.encode.QrCodeEncoder;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.sourceforge.simcpux.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FrgPayCode extends BaseFrg {
    protected static final int RQF_PAY = 1;
    public ImageView iv_erweima;
    public ImageView iv_pay_type;
    public ImageView iv_tiaoma;
    public ImageView iv_weixin;
    public ImageView iv_yktong;
    public ImageView iv_zhifubao;
    public LinearLayout ll_tiaoma;
    IWXAPI msgApi;
    private Timer mtimer;
    private MV2CheckResult mv2CheckResult;
    private String orderid;
    private String payprice;
    private MRet rent;
    public RelativeLayout rl_pay_type;
    private TimerTask timerTask;
    public TextView tv_pay_type;
    /**
     * Dialog row the user last picked: 1, 2 or 3, or -1 before any pick. setSelected and the
     * dialog close button read it to restore the checkmark and payment type.
     */
    public int selectedType = -1;
    /**
     * Payment type sent to the server, mapped in reverse from selectedType (1 gives 3, 2 gives 2,
     * 3 gives 1). The default of 3 matches row 1, so the first load behaves as if that row were
     * chosen.
     */
    private int paytype = 3;
    protected PayReq req;
    protected ProgressDialog mProgress = null;
    /**
     * Receives the Alipay SDK result posted by pay() on a background thread and handles it on the
     * thread that owns this Handler. Only what == 1 is acted on.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            try {
                String result = (String) message.obj;
                Log.e("info", result);
                if (message.what == 1) {
                    FrgPayCode.this.closeProgress();
                    DialogUtil.sendNotice("info", result);
                    try {
                        // Takes the text between "resultStatus={" and "};memo=": for
                        // "resultStatus={9000};memo={}" this yields "9000". If either marker is
                        // missing, substring throws and the catch below shows the raw result in a
                        // dialog.
                        String str = result.substring(result.indexOf("resultStatus=") + "resultStatus={".length(), result.indexOf("};memo="));
                        if (str.equals("9000")) {
                            Toast.makeText(FrgPayCode.this.getContext(), "", 0).show();
                            ActivityLauncher.startActivity(FrgPayCode.this.getActivity(), FrgPaySuccess.class, TitleAct.class, "infocode", AppConfig.qrInfoCode);
                            FrgPayCode.this.finish();
                        } else {
                            Toast.makeText(FrgPayCode.this.getContext(), "", 0).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtil.showDialog(FrgPayCode.this.getActivity(), "", result, R.drawable.infoicon);
                    }
                }
                // Runs for every message, including ones whose what is not 1. The outer catch also
                // covers a null or non-String obj, which would fail at the cast or in Log.e.
                super.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Renders the text as a 600-pixel QR code into iv_erweima. On an encoding error the image view
     * keeps its old content and null is returned.
     */
    private Bitmap create2Code(String str) {
        Bitmap bitmap = null;
        try {
            bitmap = QrCodeEncoder.createQrCode(str, 600);
            iv_erweima.setImageBitmap(bitmap);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return bitmap;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Renders the text as a 640 by 300 barcode into iv_tiaoma. Any failure shows a toast and
     * returns null, leaving the view unchanged.
     */
    private Bitmap createBarCode(String str) {
        Bitmap bitmap = null;
        try {
            bitmap = QrCodeEncoder.createBarCode(str, Integer.valueOf(640), Integer.valueOf(300));
            iv_tiaoma.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Binds the page views and builds a bottom-anchored, full-width payment method dialog whose
     * rows and close button change paytype and reload the code.
     */
    private void findVMethod() {
        this.ll_tiaoma = (LinearLayout) findViewById(R.id.ll_tiaoma);
        this.iv_tiaoma = (ImageView) findViewById(R.id.iv_tiaoma);
        this.iv_erweima = (ImageView) findViewById(R.id.iv_erweima);
        this.iv_pay_type = (ImageView) findViewById(R.id.iv_pay_type);
        this.rl_pay_type = (RelativeLayout) findViewById(R.id.rl_pay_type);
        this.tv_pay_type = ((TextView) findViewById(R.id.tv_pay_type));
        View views = LayoutInflater.from(getContext()).inflate(R.layout.topaydilaog, null);
        ImageView disBtn = (ImageView) views.findViewById(R.id.iv_close);
        RelativeLayout yktonglayout = (RelativeLayout) views.findViewById(R.id.yktonglayout);
        RelativeLayout weixinlayout = (RelativeLayout) views.findViewById(R.id.weixinlayout);
        RelativeLayout zhifubaolayout = (RelativeLayout) views.findViewById(R.id.zhifubaolayout);
        this.iv_yktong = (ImageView) views.findViewById(R.id.iv_yktong);
        this.iv_weixin = (ImageView) views.findViewById(R.id.iv_weixin);
        this.iv_zhifubao = (ImageView) views.findViewById(R.id.iv_zhifubao);
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setContentView(views, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = (WindowManager) getContext().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sets the dialog window to the full display width so the sheet spans the screen at the
        // bottom.
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
        // Not cancelable, so back or an outside tap cannot dismiss it. It closes only through the
        // close button or a row, and both reload the code.
        dialog.setCancelable(false);
        disBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Closing without a new pick re-applies the last selectedType. With -1 (no
                    // pick yet), paytype is left as it is, but loaddata still runs to restart
                    // polling.
                    switch (FrgPayCode.this.selectedType) {
                        case 1:
                            FrgPayCode.this.paytype = 3;
                            FrgPayCode.this.iv_pay_type.setImageResource(R.drawable.yinlian);
                            FrgPayCode.this.tv_pay_type.setText("");
                            break;
                        case 2:
                            FrgPayCode.this.paytype = 2;
                            FrgPayCode.this.iv_pay_type.setImageResource(R.drawable.weixinpay);
                            FrgPayCode.this.tv_pay_type.setText("");
                            break;
                        case 3:
                            FrgPayCode.this.paytype = 1;
                            FrgPayCode.this.iv_pay_type.setImageResource(R.drawable.zhifubao);
                            FrgPayCode.this.tv_pay_type.setText("");
                            break;
                        default:
                            break;
                    }
                    FrgPayCode.this.loaddata();
                }
            }
        });
        yktonglayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                FrgPayCode.this.iv_pay_type.setImageResource(R.drawable.yinlian);
                FrgPayCode.this.tv_pay_type.setText("");
                FrgPayCode.this.selectedType = 1;
                FrgPayCode.this.paytype = 3;
                FrgPayCode.this.loaddata();
                FrgPayCode.this.setSelected(FrgPayCode.this.selectedType);
            }
        });
        weixinlayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                FrgPayCode.this.iv_pay_type.setImageResource(R.drawable.weixinpay);
                FrgPayCode.this.tv_pay_type.setText("");
                FrgPayCode.this.selectedType = 2;
                FrgPayCode.this.paytype = 2;
                FrgPayCode.this.loaddata();
                FrgPayCode.this.setSelected(FrgPayCode.this.selectedType);
            }
        });
        zhifubaolayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                FrgPayCode.this.iv_pay_type.setImageResource(R.drawable.zhifubao);
                FrgPayCode.this.tv_pay_type.setText("");
                FrgPayCode.this.selectedType = 3;
                FrgPayCode.this.paytype = 1;
                FrgPayCode.this.loaddata();
                FrgPayCode.this.setSelected(FrgPayCode.this.selectedType);
            }
        });
        // Opening the dialog stops polling, because the shown code may be replaced. Polling
        // resumes only when a row or the close button calls loaddata.
        this.rl_pay_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if ((dialog != null) && (!dialog.isShowing())) {
                    dialog.show();
                    if (FrgPayCode.this.mtimer != null) {
                        FrgPayCode.this.mtimer.cancel();
                    }
                    FrgPayCode.this.setSelected(FrgPayCode.this.selectedType);
                }
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Callback for loaddata, found by the name "V2UserCostQr". On result code 0, rent.msg becomes
     * the content of both images and the key that isPay polls with. On other codes nothing is
     * drawn and no timer starts.
     */
    public void V2UserCostQr(ApiResult apiResult) {
        if (apiResult.getCode() == 0) {
            this.rent = ((MRet) apiResult.getData());
            createBarCode(this.rent.msg);
            create2Code(this.rent.msg);
            isPay();
        }
    }

    public void V2UserQrIsOk(ApiResult apiResult) {
        if (apiResult.getCode() == 0) {
            this.mv2CheckResult = ((MV2CheckResult) apiResult.getData());
            // Code 1 opens FrgClPayinfo with the current paytype, code 2 opens FrgPaySuccess, and
            // both stop the timer first. Code 0 shows a toast and keeps polling. Any other code
            // returns without finishing.
            if (this.mv2CheckResult.code.intValue() == 1) {
                if (this.mtimer != null) {
                    this.mtimer.cancel();
                }
                if (this.paytype == 3) {
                    ActivityLauncher.startActivity(getActivity(), FrgClPayinfo.class, TitleAct.class, new Object[]{"info", this.mv2CheckResult, "type", Integer.valueOf(3), "", this.rent.msg});
                } else if (this.paytype == 2) {
                    ActivityLauncher.startActivity(getActivity(), FrgClPayinfo.class, TitleAct.class, new Object[]{"info", this.mv2CheckResult, "type", Integer.valueOf(2), "", this.rent.msg});
                } else if (this.paytype == 1) {
                    ActivityLauncher.startActivity(getActivity(), FrgClPayinfo.class, TitleAct.class, new Object[]{"info", this.mv2CheckResult, "type", Integer.valueOf(1), "", this.rent.msg});
                }
            } else if (this.mv2CheckResult.code.intValue() == 0) {
                Toast.makeText(getActivity(), "", 1).show();
                return;
            } else if (this.mv2CheckResult.code.intValue() == 2) {
                if (this.mtimer != null) {
                    this.mtimer.cancel();
                }
                ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "infocode", this.rent.msg);
            } else {
                return;
            }
            // Reached only after branch 1 or 2 has launched a screen. It closes this activity so
            // the user cannot go back to a code that has already been used.
            getActivity().finish();
            return;
        }
    }

    /**
     * Dismisses and clears mProgress, so repeated calls do nothing once it is null.
     */
    void closeProgress() {
        try {
            if (this.mProgress != null) {
                this.mProgress.dismiss();
                this.mProgress = null;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void create(Bundle bundle) {
        setContentView(R.layout.frg_paycode);
        this.msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        this.req = new PayReq();
        initView();
    }

    @Override
    public void disposeMsg(int what, Object data) {
        // Message 1001 closes the hosting activity.
        if (what == 1001) {
            getActivity().finish();
        }
    }

    /**
     * Joins the parameters in list order as "name=value&", adds "key=" and the key text, and
     * returns the uppercase MD5 hex. For appid=a and noncestr=b, the hashed text starts
     * "appid=a&noncestr=b&key=". The caller must add the parameters in the required sorted order.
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
        sb.append("");
        String str = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", str);
        return str;
    }

    /**
     * Hashes a random integer from 0 to 9999, so only 10000 distinct nonces are possible.
     */
    protected String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Fills the shared req with the prepay id taken from orderid, a fresh nonce and a timestamp in
     * seconds. It then signs the six fields in alphabetical key order and sends the request
     * through msgApi.
     */
    protected void genPayReq() {
        this.req.appId = "";
        this.req.partnerId = "";
        this.req.prepayId = this.orderid;
        this.req.packageValue = "Sign=WXPay";
        this.req.nonceStr = genNonceStr();
        this.req.timeStamp = String.valueOf(genTimeStamp());
        List<NameValuePair> params = new LinkedList();
        params.add(new BasicNameValuePair("appid", this.req.appId));
        params.add(new BasicNameValuePair("noncestr", this.req.nonceStr));
        params.add(new BasicNameValuePair("package", this.req.packageValue));
        params.add(new BasicNameValuePair("partnerid", this.req.partnerId));
        params.add(new BasicNameValuePair("prepayid", this.req.prepayId));
        params.add(new BasicNameValuePair("timestamp", this.req.timeStamp));
        // The sign is calculated after all other req fields are set, because it covers their final
        // values.
        this.req.sign = genAppSign(params);
        Log.e("signParams", params.toString());
        msgApi.registerApp("");
        msgApi.sendReq(req);
    }

    protected long genTimeStamp() {
        // Unix seconds: 1700000000123 ms becomes 1700000000.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Builds the Alipay order string as key="value" pairs joined by '&', with the app name as
     * subject and orderid as the trade number. pay() signs this exact text, so any change here
     * also changes the signature input.
     */
    protected String getNewOrderInfo() {
        FrameworkInit.appContext.getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(CartHelper.alipayPartner);
        sb.append("\"");
        sb.append("&out_trade_no=\"");
        sb.append(this.orderid);
        sb.append("\"");
        sb.append("&subject=\"");
        sb.append("" + getResources().getString(com.mdx.framework.R.string.app_name) + "");
        sb.append("\"");
        sb.append("&body=\"");
        sb.append("");
        sb.append("\"");
        sb.append("&total_fee=\"");
        // Parses payprice, so "5" is written as "5.0". A null or non-numeric payprice throws here.
        sb.append(Double.valueOf(this.payprice));
        sb.append("\"");
        sb.append("&notify_url=\"");
        // The one-argument URLEncoder.encode uses the platform default charset.
        sb.append(URLEncoder.encode(ServerConfig.getServerUrl() + "/payBuyQrNotify.do"));
        sb.append("\"");
        sb.append("&service=\"mobile.securitypay.pay");
        sb.append("\"");
        sb.append("&_input_charset=\"UTF-8");
        sb.append("\"");
        sb.append("&return_url=\"");
        sb.append(URLEncoder.encode("http://m.alipay.com"));
        sb.append("\"");
        sb.append("&payment_type=\"1");
        sb.append("\"");
        sb.append("&seller_id=\"");
        sb.append(CartHelper.alipayAccount);
        sb.append("\"");
        sb.append("&it_b_pay=\"1m");
        sb.append("\"");
        return new String(sb);
    }

    protected String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Polls V2UserQrIsOk every 1500 ms after a 1500 ms delay, passing rent.msg, on the Timer's own
     * thread. rent must already be set, which V2UserCostQr ensures by calling this only after
     * assigning it.
     */
    public void isPay() {
        this.mtimer = new Timer();
        this.timerTask = new TimerTask() {
            public void run() {
                ProtoFactory.getV2UserQrIsOk().load(FrgPayCode.this.getActivity(), FrgPayCode.this, "V2UserQrIsOk", FrgPayCode.this.rent.msg);
            }
        };
        this.mtimer.schedule(this.timerTask, 1500L, 1500L);
    }

    public void loaddata() {
        // Requests a new code for the current paytype, sent as a Double. The response goes to
        // V2UserCostQr.
        ProtoFactory.createGetUserCostQr().load(getActivity(), this, "V2UserCostQr", Double.valueOf(this.paytype));
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.mtimer != null) {
            this.mtimer.cancel();
        }
        Log.e("mtimer", "mtimer.cancel()");
    }

    /**
     * Stops polling while the page is not visible. onResume then reloads a fresh code and starts a
     * new timer.
     */
    public void onPause() {
        super.onPause();
        if (this.mtimer != null) {
            this.mtimer.cancel();
        }
    }

    public void onResume() {
        super.onResume();
        loaddata();
        Log.e("onResume", "onResume");
    }

    /**
     * Signs the order string with RSA, URL-encodes the signature as UTF-8 and appends it with the
     * sign type. PayTask.pay blocks, so it runs on a new thread and posts its result to mHandler
     * as what 1. Signing errors show a remote-call toast instead.
     */
    protected void pay() {
        try {
            Log.i("ExternalPartner", "onItemClick");
            String orderInfo = getNewOrderInfo();
            String sign = RsaSigner.sign(orderInfo, CartHelper.alipayPrivateKey);
            sign = URLEncoder.encode(sign, "utf8");
            final String info = orderInfo + "&" + "sign=\"" + sign + "\"" + "&" + getSignType();
            Log.i("ExternalPartner", "start pay");
            Log.i("info", "info = " + info);
            new Thread() {
                public void run() {
                    Object msg = new PayTask(FrgPayCode.this.getActivity()).pay(info);
                    Log.i("info", "result = " + msg);
                    Message msg2 = new Message();
                    msg2.what = 1;
                    msg2.obj = msg;
                    FrgPayCode.this.mHandler.sendMessage(msg2);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), com.mdx.framework.R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        this.mHeadlayout.setTitle("");
    }

    /**
     * Shows the checkmark for the chosen row only. Case 1 and any unknown value, including -1,
     * mark row 1. Case 3 falls out of the switch into the block after it.
     */
    public void setSelected(int selected) {
        switch (selected) {
            case 1:
            default:
                this.iv_yktong.setVisibility(View.VISIBLE);
                this.iv_weixin.setVisibility(View.GONE);
                this.iv_zhifubao.setVisibility(View.GONE);
                return;
            case 2:
                this.iv_yktong.setVisibility(View.GONE);
                this.iv_weixin.setVisibility(View.VISIBLE);
                this.iv_zhifubao.setVisibility(View.GONE);
                return;
            case 3:
        }
        this.iv_yktong.setVisibility(View.GONE);
        this.iv_weixin.setVisibility(View.GONE);
        this.iv_zhifubao.setVisibility(View.VISIBLE);
    }

    int startpay(Activity activity, String info, int type) {
        return 0;
    }
}
