/*
 * A payment screen for paying a store directly. It reads the order amounts and ids from the
 * launching intent, fetches the user's one-card and account balances and any store member card,
 * and lets the user cover the total with those balances plus a coupon or pick one external channel
 * (Alipay as type 1, WeChat as type 2). Balance toggles go through setToggleCheckedState and
 * calculateMoney, which compare the covered sum with he_ji to enable the pay button. Pressing pay
 * creates the order, and MCreateDirectOrder then jumps straight to the success page or starts the
 * chosen channel. Alipay results return through mHandler, UnionPay results through
 * onActivityResult, and framework messages through disposeMsg.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.common.proto.MVipDiscount;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.FinishPay;
import com.daltetia.common.proto.api.MyMoneyRequest;
import com.daltetia.common.proto.api.OrdersPayRequest;
import com.daltetia.fx.proto.MDirectOrderExt;
import com.daltetia.fx.proto.MStoreCard;
import com.daltetia.fx.proto.request.CreateDirectOrder;
import com.daltetia.fx.proto.request.StoreCardRequest;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.act.MyCashCouponAct;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.unionpay.uppay.PayActivity;

import net.sourceforge.simcpux.MD5;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 支付方式
 */
public class FrgToStorePayAct extends BaseFrg implements View.OnClickListener, Handler.Callback, Runnable {
    /**
     * Same value as the what code that the Alipay worker thread sets and that mHandler tests for.
     */
    protected static final int RQF_PAY = 1;
    protected OrdersPayRequest apitopay;
    protected FinishPay apifinish;  //完成付款api
    /**
     * Built in loaddata and sent from onClick; the framework delivers its reply to the method
     * named MCreateDirectOrder.
     */
    protected CreateDirectOrder apiMCreateDirectOrder;//创建订单
    /**
     * Sent once from loaddata; its reply arrives in MGetStoreCard.
     */
    protected StoreCardRequest   apiMGetStoreCard;//到店会员卡
    /**
     * Sent once from loaddata; its reply arrives in MMyMoney.
     */
    protected MyMoneyRequest apimymoney;//我的余额
    protected String storeId;//商家Id

    /**
     * All four are overwritten from intent extras in create. alltotal is parsed with
     * Double.valueOf in several places, so it must hold a number. price is copied to orderprice on
     * submit and becomes the Alipay total_fee.
     */
    protected String ids = "", price = "", offlineprice = "", alltotal = "";//所有的商品id、线上付款、现金付款、金额总计
    public TextView paytype_tvheji, paytype_tv_vip, paytype_tvyuan_a, paytype_tv_btie;
    public LinearLayout ll_others_paytype, paytype_llayoutchoicetype, ll_yikatong,ll_jh,
            ll_tx_yue, ll_huiyuanka, ll_weixin, ll_zhifubao, ll_yinlian,ll_zh;
    public Button paytype_btnpay;
    public RelativeLayout paytype_relayout_vip, paytype_relayoutxianjinquan, paytype_relayoutmoney, paytype_relayoutoffline, paytype_relayoutonline;
    public TextView tv_yikatong_name, tv_yikatong_tip, tv_txyue_name, tv_txyue_tip, tv_huiyuanka_name, tv_huiyuanka_tip,
            tv_wx_tip, tv_zfb_tip, tv_yl_tip,tv_zh_tip,tv_jh_tip;
    public ImageView mImageView_zh,mImageView_jh,iv_zh_logo,iv_jh_logo,mImageView_youhuiquan2,iv_yikatong_logo, iv_txyue_logo, iv_huiyuanka_logo,
            iv_wx_logo, iv_zfb_logo, iv_yinlian_logo, mImageView_youhuiquan11, mImageView_youhuiquan1, mImageView_youhuiquan,
            iv_yikatong, iv_huiyuanka, iv_txyue, mImageView_paytype_relayoutmoney, mImageView_relayout_mymoney, mImageView_weixin, mImageView_zhifubao, mImageView_yinlian;
    public TextView paytype_tvxianjinquan, paytype_tvonlinemoney, paytype_tvofflinemoney, paytype_tvmymoney, paytype_tvmy, paytype_tvyuan, mTextView_paytype_relayoutoffline, mTextView_paytype_relayoutonline;
    public CheckBox paytype_chckboxmymoney;
    public ImageView paytype_imgxianjinquan;
    protected ItemCartHeadLayout head;
    /**
     * Filled and sent by genPayReq once an order for WeChat payment has been created.
     */
    protected com.tencent.mm.sdk.modelpay.PayReq req; //微信支付请求
    com.tencent.mm.sdk.openapi.IWXAPI msgApi;
    /**
     * Set by disposeMsg code 10000; its value is added to summoney in calculateMoney whenever it
     * is non-null.
     */
    protected MCoupon mCoupon; //现金券
    /**
     * Comes from V2MUserStoreVipInfo; onTxyueClick shows its price and subtracts it from the
     * displayed total.
     */
    public MVipDiscount rent;

    public String inputPrice;//创建订单需要
    protected String fixed = "";
    /**
     * create replaces this default with the intent extra, which is null when that extra is absent;
     * the value is passed as-is to the order request.
     */
    protected String userCouponId = "0";
    protected String redPacketId = "";

    protected boolean isOffline;
    protected String youhuiquan_money = "0", mymoney;
    protected String orderid, cardId, str_xjqId = "",
            shengPrice = "", orderprice = "";
    /**
     * Mode argument handed to the UnionPay control together with the transaction number in
     * handleMessage.
     */
    protected final String mMode = "00";
    protected ProgressDialog mLoadingDialog = null, mProgress = null;
    protected Handler mHandler1 = null;
    /**
     * he_ji is the amount due. summoney is the part covered by the selected balances plus the
     * coupon. one_card, tx_yue and vip_yue hold the balances returned by the server, and each is 0
     * until its reply arrives.
     */
    protected Double he_ji = 0.0, summoney = 0.0, one_card = 0.0, tx_yue = 0.0, vip_yue = 0.0;
    /**
     * Each flag is either 0 or 1; the click handlers flip it with 1 - flag and pass the result to
     * setToggleCheckedState.
     */
    protected double useMoney = 0, useCard = 0,useVip=0;// 账户余额、一卡通、会员卡
    /**
     * -1 means no external channel is chosen, so the order must be covered by balances;
     * MCreateDirectOrder switches on 1 and 2.
     */
    protected int payType = -1;//支付方式(1,支付宝;2,微信)，默认支付方式为-1;
    private String unioncouponId="";

    /**
     * Order id kept for disposeMsg code 1005, which opens the success page.
     */
    private String sOrderid;
    /**
     * Callback for mHandler1, which run() feeds with orderid. A non-empty string is treated as a
     * UnionPay transaction number and launches the UnionPay control in mode mMode, while null or
     * an empty string shows an alert instead. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (msg.obj == null || ((String) msg.obj).length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("");
            builder.setMessage("");
            builder.setNegativeButton("", FrgToStorePayAct::dismissDialog);
            builder.create().show();
        } else {
            String tn = (String) msg.obj;
            com.unionpay.UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null, null, tn, mMode);
        }
        return false;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        storeId = getActivity().getIntent().getStringExtra("storeId");
        fixed = getActivity().getIntent().getStringExtra("fixed");
        isOffline = getActivity().getIntent().getBooleanExtra("isOffline", true);
        ids = getActivity().getIntent().getStringExtra("ids");
        price = getActivity().getIntent().getStringExtra("price");
        offlineprice = getActivity().getIntent().getStringExtra("offline");
        alltotal = getActivity().getIntent().getStringExtra("alltotal");
        inputPrice = getActivity().getIntent().getStringExtra("inputprice");
        // getStringExtra returns null when the extra is missing, so userCouponId, redPacketId and
        // unioncouponId may be null by the time they are sent with the order.
        userCouponId = getActivity().getIntent().getStringExtra("userCouponId");
        redPacketId = getActivity().getIntent().getStringExtra("redPacketId");
        unioncouponId = getActivity().getIntent().getStringExtra("unioncouponid");
        LoadingShow = true;
        setContentView(R.layout.act_paytype);
        msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getActivity(), AppConfig.weixinAppId);
        req = new com.tencent.mm.sdk.modelpay.PayReq();
        findVMethod();
        initView();
        loaddata();
        mHandler1 = new Handler(this);
    }

    /**
     * Binds every view field and wires the balance and channel rows to their click handlers. Both
     * mImageView_paytype_relayoutmoney and mImageView_relayout_mymoney are bound to the same view
     * id.
     */
    private void findVMethod() {
        head = (ItemCartHeadLayout) findViewById(com.daltetia.ouyulib.R.id.head);
        paytype_tvheji = (TextView) findViewById(R.id.paytype_tvheji);
        tv_yikatong_name = (TextView) findViewById(R.id.tv_yikatong_name);
        tv_yikatong_tip = (TextView) findViewById(R.id.tv_yikatong_tip);
        iv_yikatong = (ImageView) findViewById(R.id.iv_yikatong);
        ll_yikatong = (LinearLayout) findViewById(R.id.ll_yikatong);
        tv_txyue_name = (TextView) findViewById(R.id.tv_txyue_name);
        tv_txyue_tip = (TextView) findViewById(R.id.tv_txyue_tip);
        iv_txyue = (ImageView) findViewById(R.id.iv_txyue);
        ll_tx_yue = (LinearLayout) findViewById(R.id.ll_tx_yue);
        paytype_tvxianjinquan = (TextView) findViewById(R.id.paytype_tvxianjinquan);
        paytype_imgxianjinquan = (ImageView) findViewById(R.id.paytype_imgxianjinquan);
        paytype_relayoutxianjinquan = (RelativeLayout) findViewById(R.id.paytype_relayoutxianjinquan);
        paytype_tvmy = (TextView) findViewById(R.id.paytype_tvmy);
        paytype_tvmymoney = (TextView) findViewById(R.id.paytype_tvmymoney);
        paytype_chckboxmymoney = (CheckBox) findViewById(R.id.paytype_chckboxmymoney);
        paytype_relayoutmoney = (RelativeLayout) findViewById(R.id.paytype_relayoutmoney);
        paytype_tvyuan_a = (TextView) findViewById(R.id.paytype_tvyuan_a);
        paytype_tvofflinemoney = (TextView) findViewById(R.id.paytype_tvofflinemoney);
        paytype_relayoutoffline = (RelativeLayout) findViewById(R.id.paytype_relayoutoffline);
        paytype_tvyuan = (TextView) findViewById(R.id.paytype_tvyuan);
        paytype_tvonlinemoney = (TextView) findViewById(R.id.paytype_tvonlinemoney);
        paytype_relayoutonline = (RelativeLayout) findViewById(R.id.paytype_relayoutonline);
        tv_wx_tip = (TextView) findViewById(R.id.tv_wx_tip);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        tv_zfb_tip = (TextView) findViewById(R.id.tv_zfb_tip);
        ll_zhifubao = (LinearLayout) findViewById(R.id.ll_zhifubao);
        tv_yl_tip = (TextView) findViewById(R.id.tv_yl_tip);
        ll_yinlian = (LinearLayout) findViewById(R.id.ll_yinlian);
        paytype_llayoutchoicetype = (LinearLayout) findViewById(R.id.paytype_llayoutchoicetype);
        paytype_btnpay = (Button) findViewById(R.id.paytype_btnpay);
        mImageView_youhuiquan1 = (ImageView) findViewById(R.id.mImageView_youhuiquan1);
        mImageView_youhuiquan = (ImageView) findViewById(R.id.mImageView_youhuiquan);
        mImageView_paytype_relayoutmoney = (ImageView) findViewById(R.id.mImageView_relayout_mymoney);
        mTextView_paytype_relayoutoffline = (TextView) findViewById(R.id.mTextView_paytype_relayoutoffline);
        mTextView_paytype_relayoutonline = (TextView) findViewById(R.id.mTextView_paytype_relayoutonline);
        mImageView_weixin = (ImageView) findViewById(R.id.mImageView_weixin);
        mImageView_zhifubao = (ImageView) findViewById(R.id.mImageView_zhifubao);
        mImageView_yinlian = (ImageView) findViewById(R.id.mImageView_yinlian);
        mImageView_relayout_mymoney = (ImageView) findViewById(R.id.mImageView_relayout_mymoney);
        ll_others_paytype = (LinearLayout) findViewById(R.id.ll_others_paytype);
        tv_huiyuanka_name = (TextView) findViewById(R.id.tv_huiyuanka_name);
        tv_huiyuanka_tip = (TextView) findViewById(R.id.tv_huiyuanka_tip);
        iv_huiyuanka = (ImageView) findViewById(R.id.iv_huiyuanka);
        ll_huiyuanka = (LinearLayout) findViewById(R.id.ll_huiyuanka);
        iv_yikatong_logo = (ImageView) findViewById(R.id.iv_yikatong_logo);
        iv_txyue_logo = (ImageView) findViewById(R.id.iv_txyue_logo);
        iv_huiyuanka_logo = (ImageView) findViewById(R.id.iv_huiyuanka_logo);
        iv_wx_logo = (ImageView) findViewById(R.id.iv_wx_logo);
        iv_zfb_logo = (ImageView) findViewById(R.id.iv_zfb_logo);
        iv_yinlian_logo = (ImageView) findViewById(R.id.iv_yinlian_logo);
        mImageView_youhuiquan2 = (ImageView) findViewById(R.id.mImageView_youhuiquan2);
        iv_zh_logo = (ImageView) findViewById(R.id.iv_zh_logo);
        tv_zh_tip = (TextView) findViewById(R.id.tv_zh_tip);
        mImageView_zh = (ImageView) findViewById(R.id.mImageView_zh);
        ll_zh = (LinearLayout) findViewById(R.id.ll_zh);
        iv_jh_logo = (ImageView) findViewById(R.id.iv_jh_logo);
        tv_jh_tip = (TextView) findViewById(R.id.tv_jh_tip);
        mImageView_jh = (ImageView) findViewById(R.id.mImageView_jh);
        ll_jh = (LinearLayout) findViewById(R.id.ll_jh);
        paytype_tv_vip = (TextView) findViewById(R.id.paytype_tv_vip);
        paytype_tv_btie = (TextView) findViewById(R.id.paytype_tv_btie);
        mImageView_youhuiquan11 = (ImageView) findViewById(R.id.mImageView_youhuiquan11);
        paytype_relayout_vip = (RelativeLayout) findViewById(R.id.paytype_relayout_vip);
        ll_yikatong.setOnClickListener(this::onYikatongClick);
        // Sends the VIP discount query here, so alltotal and fixed must already be set. For
        // example, alltotal "100" and fixed "20" send the amount "80.0".
        useVip();
        ll_tx_yue.setOnClickListener(this::onTxyueClick);
        ll_huiyuanka.setOnClickListener(this::onHuiyuankaClick);
        ll_zhifubao.setOnClickListener(this::onZhifubaoClick);
        ll_weixin.setOnClickListener(this::onWeixinClick);
    }

    /**
     * Shows the total and sets he_ji from alltotal. Each external channel row is shown or hidden
     * according to the CartHelper flags for that channel.
     */
    public void initView() {
        head = (ItemCartHeadLayout) findViewById(com.daltetia.ouyulib.R.id.head);
        head.setTitle("");
        head.setLeftClickListener(this::onBackClick);
        paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)) + "");
        he_ji = TextUtils.isEmpty(alltotal) ? 0 : Double.valueOf(alltotal);
        ll_zhifubao.setVisibility(CartHelper.alipayOffered ? View.VISIBLE : View.GONE);
        ll_yinlian.setVisibility(CartHelper.unionPayOffered ? View.VISIBLE : View.GONE);
        ll_weixin.setVisibility(CartHelper.weChatPayOffered ? View.VISIBLE : View.GONE);
        paytype_tvheji.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)));
        paytype_btnpay.setOnClickListener(this);
        paytype_relayoutxianjinquan.setOnClickListener(this);
        // The ll_zh and ll_jh rows are always hidden on this screen.
        ll_zh.setVisibility(View.GONE);
        ll_jh.setVisibility(View.GONE);
    }

    /**
     * Both requests are asynchronous. The reset calls run while every balance is still 0, so all
     * balance logos start unselected until MMyMoney or MGetStoreCard refreshes them.
     */
    public void loaddata() {
        apitopay = ProtoFactory.createOrdersPayRequest();
        apifinish = ProtoFactory.createFinishPay();
        apimymoney = ProtoFactory.createMyMoneyRequest();
        apimymoney.send(getContext(), this, "MMyMoney", Double.valueOf(1.0));
        apiMGetStoreCard = ProtoFactory.createStoreCardRequest();
        apiMGetStoreCard.sendRequest(getContext(), this, "MGetStoreCard", "", storeId);
        apiMCreateDirectOrder = ProtoFactory.createDirectOrderApi();
        resetYueChkState();
        resetOtherPayChkState();
    }

    /**
     * unEnablePayChkState resets payType to -1 before the toggle. Because of that,
     * setToggleOtherePayCheckedState here always takes its selecting branch for types 1 and 2.
     */
    public void SingleCheckPayType(final ImageView check_a, ImageView check, int type) {
        payEnable(true);
        unEnablePayChkState();
        setToggleOtherePayCheckedState(check_a, check, type);
    }

    /**
     * Enabled uses color _A and disabled uses _G5. This is the only place the pay button's state
     * is changed.
     */
    public void payEnable(boolean e) {
        paytype_btnpay.setEnabled(e);
        paytype_btnpay.setBackgroundColor(e ? getResources().getColor(com.daltetia.ouyu.R.color._A) : getResources().getColor(R.color._G5));
    }

    /**
     * Clears both the check marks and the logos of all three channels. resetOtherPayChkState
     * differs by leaving the logos selected.
     */
    public void unEnablePayChkState() {
        mImageView_weixin.setSelected(false);
        mImageView_yinlian.setSelected(false);
        mImageView_zhifubao.setSelected(false);

        iv_wx_logo.setSelected(false);
        iv_zfb_logo.setSelected(false);
        iv_yinlian_logo.setSelected(false);
        payType = -1;

    }

    /**
     * 选择支付类型
     */
    public void setToggleOtherePayCheckedState(final ImageView check_a, ImageView check, int payType) {
        if (this.payType != payType) {
            this.payType = payType;
            check_a.setSelected(true);
            check.setSelected(true);
        } else {
            this.payType = -1;
            resetOtherPayChkState();
        }
    }

    public void resetOtherPayChkState() {
        mImageView_weixin.setSelected(false);
        mImageView_yinlian.setSelected(false);
        mImageView_zhifubao.setSelected(false);

        iv_wx_logo.setSelected(true);
        iv_zfb_logo.setSelected(true);
        iv_yinlian_logo.setSelected(true);
        payType = -1;
    }

    /**
     * Used when balances already cover the total: each balance logo stays selected only if that
     * balance is in use.
     */
    public void unEnableYueChkState() {
        iv_txyue_logo.setSelected(useMoney == 1 ? true : false);
        iv_yikatong_logo.setSelected(useCard == 1 ? true : false);
        iv_huiyuanka_logo.setSelected(useVip == 1 ? true : false);
    }

    /**
     * Any exception from dismiss is printed and ignored, and the field is cleared so later calls
     * do nothing.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        String msg = "";
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
			 */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The confirm button passes the raw result on, so only "success" finishes the screen.
        builder.setNegativeButton("", (dialog, which) -> onPayResultConfirm(str, dialog, which));
        builder.create().show();

    }

    /**
     * Appended after the sign parameter in pay(), so the signature itself covers only the string
     * built by getNewOrderInfo.
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 1001:
                getActivity().finish();
                break;
            case 1005:
                ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "storeid", storeId, "price", alltotal, "orderid", sOrderid);
                getActivity().finish();
                break;
            case 10000:
                if (msg instanceof MCoupon) {
                    mCoupon = (MCoupon) msg;
                }
                str_xjqId = mCoupon.id;
                paytype_tvxianjinquan.setText(((MCoupon) msg).value + "");

                youhuiquan_money = ((MCoupon) msg).value;
                // Without a break this falls into default, which only breaks.
                calculateMoney();
            default:
                break;
        }
    }

    /**
     * Handles the created order. extInfo is the order id used for the success page and Alipay.
     * When payType is -1 the balances paid for it, so the screen broadcasts 107 and 103, shows
     * success and finishes. In that case the switch below matches no case.
     */
    public void MCreateDirectOrder(ApiResult api) {
        if (api.getCode() != 0 || api.getData() == null)
            return;
        final MDirectOrderExt ext = (MDirectOrderExt) api.getData();
        orderid = ext.extInfo;
        sOrderid = ext.extInfo;
        if (payType == -1) {
            FrameworkInit.executor.send("FrgToStorePay", 107, null);
            FrameworkInit.executor.send("FrgWode", 103, "");
            ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "storeid", storeId, "price", alltotal, "orderid", orderid);
            FrgToStorePayAct.this.finish();
        }
        switch (payType) {
            case 1:
                pay();
                break;
            case 2:
                // For WeChat, ext.msg rather than extInfo becomes orderid, which genPayReq uses as
                // the prepay id.
                orderid=ext.msg;
                genPayReq();
                // Records in the global AppConfig fields that a store WeChat payment with this id
                // is in progress.
                AppConfig.isStorePay=true;
                AppConfig.wxPayOrderId=orderid;
                AppConfig.isWxPay=true;
                break;
        }
    }

    /**
     * The member-card row is shown only when the store returns a card id. An empty amount counts
     * as 0; for example, amount "35.5" gives vip_yue 35.5, and the refresh that follows selects
     * the card logo.
     */
    public void MGetStoreCard(ApiResult api) {
        if (api.getCode() != 0 || api.getData() == null)
            return;
        MStoreCard card = (MStoreCard) api.getData();
        if (!TextUtils.isEmpty(card.id)) {
            cardId = card.id;
            ll_huiyuanka.setVisibility(View.VISIBLE);
            vip_yue = TextUtils.isEmpty(card.amount) ? 0 : Double.valueOf(card.amount);
            tv_huiyuanka_name.setText("商户会员卡余额" + vip_yue + "");
            tv_huiyuanka_tip.setText("享受星级会员折扣");
            resetYueChkState();


        }
    }

    /**
     * Parses both balances, treating empty strings as 0, and refreshes the logos so that only
     * positive balances appear selected.
     */
    public void MMyMoney(ApiResult api) {
        if (api.getCode() != 0 || api.getData() == null)
            return;
        MUserMoney money = (MUserMoney) api.getData();
        one_card = TextUtils.isEmpty(money.card) ? 0 : Double.valueOf(money.card);
        tx_yue = TextUtils.isEmpty(money.balance) ? 0 : Double.valueOf(money.balance);
        tv_yikatong_name.setText("" + one_card + "");
        tv_yikatong_tip.setText("享受星级会员折扣");
        tv_txyue_name.setText("" + tx_yue + "");
        tv_txyue_tip.setText("享受星级会员折扣");
        resetYueChkState();
    }

    /**
     * Seconds since the epoch, which is the unit placed in the WeChat timestamp field.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Hashes a random integer from 0 to 9999, so at most 10000 different nonces can be produced.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Fills req for the WeChat SDK. The sign parameters are added in ascending key order, and
     * genAppSign joins them in exactly that order, so the order must be kept if a field is added.
     */
    private void genPayReq() {

        req.appId = AppConfig.weixinAppId;
        req.partnerId = "";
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
        Log.e("signParams", signParams.toString());
        msgApi.registerApp(AppConfig.weixinAppId);
        msgApi.sendReq(req);

    }

    /**
     * Joins the pairs as name=value&, appends the key segment, then takes the MD5 digest and
     * upper-cases it. For example, two pairs a=1 and b=2 hash the text "a=1&b=2&key=" followed by
     * the key.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("");

        String appSign = MD5
                .getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    /**
     * Check icons follow the use flags, while logos show whether each balance is positive. This is
     * the normal state when balances alone do not cover the total.
     */
    public void resetYueChkState() {
        iv_txyue.setSelected(useMoney == 1 ? true : false);
        iv_txyue_logo.setSelected(tx_yue > 0 ? true : false);
        iv_yikatong.setSelected(useCard == 1 ? true : false);
        iv_yikatong_logo.setSelected(one_card > 0 ? true : false);
        iv_huiyuanka.setSelected(useVip == 1 ? true : false);
        iv_huiyuanka_logo.setSelected(vip_yue > 0 ? true : false);
    }

    /**
     * Adds the selected balances and the coupon value and compares the sum with he_ji. For
     * example, with he_ji 100 and one-card 30 plus account balance 80 in use, summoney is 110, so
     * channel choices are cleared and paying is enabled. With only 30 in use, paying stays
     * disabled unless a channel is chosen. mCoupon.value must parse as a number.
     */
    public void calculateMoney() {
        summoney = ((useCard == 1 ? one_card : 0) + (useVip==1 ? vip_yue : 0) + (useMoney == 1 ? tx_yue : 0) + (mCoupon != null ? Double.valueOf(mCoupon.value) : 0));
        if (summoney >= he_ji) {
            unEnablePayChkState();
            unEnableYueChkState();
            payEnable(true);
        } else {
            if (payType == -1)
                resetOtherPayChkState();
            payEnable(payType == -1 ? false : true);
        }
    }

    /**
     * money is the new flag value: 1 switches a balance on and 0 switches it off. Switching on a
     * balance that is 0 or less returns early, leaving flags, icons and totals unchanged. Every
     * other path recalculates and then refreshes the balance icons against the new summoney.
     */
    public void setToggleCheckedState(ImageView chkImg, ImageView imgType, double money, String payTypes) {
        if (money == 1) {
            switch (payTypes) {
                case "useCard":
                    if (one_card <= 0)
                        return;
                    useCard = money;
                    break;
                case "useMoney":
                    if (tx_yue <= 0)
                        return;
                    useMoney = money;
                    break;
                case "useVip":
                    if (vip_yue <= 0)
                        return;
                    useVip = money;
                    break;
                default:
                    break;
            }
            imgType.setSelected(true);
        } else {
            switch (payTypes) {
                case "useCard":
                    useCard = 0;
                    break;
                case "useMoney":
                    useMoney = 0;
                    break;
                case "useVip":
                    useVip = 0;
                    break;
                default:
                    break;
            }
            paytype_tv_btie.setText("");
            imgType.setSelected(false);
        }
        calculateMoney();
        if (summoney >= he_ji)
            unEnableYueChkState();
        else
            resetYueChkState();
    }

    /**
     * Shared button handler that only closes the dialog.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onBackClick(View v) {
        finish();
    }

    /**
     * 弹出对话框的confirm事件，若支付结果为success则finish当前界面
     */
    final void onPayResultConfirm(String str, DialogInterface dialog, int which) {
        if (str.equalsIgnoreCase("success")) {
            FrameworkInit.executor.send("FrgToStorePay", 107, "");
            getActivity().finish();
        }
        dialog.dismiss();
    }

    /**
     * 微信支付
     */
    final void onWeixinClick(View v) {
        iv_txyue.setSelected(false);
        iv_huiyuanka.setSelected(false);
        useMoney = 0;
        useVip = 0;
        paytype_tv_btie.setText("");
        paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)) + "");
        SingleCheckPayType(iv_wx_logo, mImageView_weixin, 2);
    }

    /**
     * 支付宝支付
     */
    final void onZhifubaoClick(View v) {
        iv_txyue.setSelected(false);
        iv_huiyuanka.setSelected(false);
        useMoney = 0;
        useVip = 0;
        paytype_tv_btie.setText("");
        paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)) + "");
        SingleCheckPayType(iv_zfb_logo, mImageView_zhifubao, 1);
    }

    /**
     * 选择会员卡
     */
    final void onHuiyuankaClick(View v) {
        payType = -1;
        iv_zfb_logo.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        iv_wx_logo.setSelected(false);
        mImageView_weixin.setSelected(false);
        double useVipS = -1 * useVip + 1;
        paytype_tv_btie.setText("");
        paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)) + "");
        setToggleCheckedState(iv_huiyuanka_logo, iv_huiyuanka, useVipS, "useVip");
    }

    /**
     * 选择账户余额，并使之互斥状态
     */
    final void onTxyueClick(View v) {
        payType = -1;
        iv_zfb_logo.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        iv_wx_logo.setSelected(false);
        mImageView_weixin.setSelected(false);
        if (rent != null && rent.price != null && !rent.price.equals("null") && !rent.price.equals("")) {
            paytype_tv_btie.setText("" + rent.price + "");
        } else {
            paytype_tv_btie.setText("");
        }
        double useMoneyS = -1 * useMoney + 1;
        // A selected iv_txyue means the balance is being switched off, so the full total is shown.
        // Otherwise the VIP price is subtracted when present; for example, a total of 100 and
        // price 5 display as 95, formatted by CartHelper.
        if (iv_txyue.isSelected()) {
            if (!alltotal.contains("")) {
                paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)) + "");
            } else {
                paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal.replace("", ""))) + "");
            }
        } else {
            if (rent != null && rent.price != null && !rent.price.equals("null") && !rent.price.equals("")) {
                if (alltotal.contains("")) {
                    paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal.replace("", "")) - Double.valueOf(rent.price)) + "");
                } else {
                    paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal) - Double.valueOf(rent.price)) + "");
                }
            } else {
                if (!alltotal.contains("")) {
                    paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal)) + "");
                } else {
                    paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltotal.replace("", ""))) + "");
                }

            }
        }

        setToggleCheckedState(iv_txyue_logo, iv_txyue, useMoneyS, "useMoney");
    }

    /**
     * 选择一卡通
     */
    final void onYikatongClick(View v) {
        double usedCardS = -1 * useCard + 1;
        setToggleCheckedState(iv_yikatong_logo, iv_yikatong, usedCardS, "useCard");
    }

    /**
     * 提交订单支付，或打开现金券列表
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.paytype_btnpay) {
            if (payType == -1 && useCard == 0 && useMoney == 0 && useVip == 0) {
                ActivityLauncher.showToast("请选择支付方式", getContext());
                return;
            }
            if (payType == -1 && he_ji - summoney > 0) {
                Toast.makeText(getActivity(), "余额不足，请选择其他支付方式。", Toast.LENGTH_LONG).show();
                return;
            }
            // Copied here because getNewOrderInfo reads orderprice for total_fee when Alipay
            // starts later.
            orderprice = price;

            apiMCreateDirectOrder.sendRequest(getContext(), this, "MCreateDirectOrder", storeId, inputPrice,fixed,
                    Double.valueOf(useMoney), Double.valueOf(useCard),Double.valueOf(useVip), Double.valueOf(payType),
                userCouponId, TextUtils.isEmpty(redPacketId) ? null : redPacketId,unioncouponId);//下单
            return;
        }
        if (v.getId() == R.id.paytype_relayoutxianjinquan) {
            startActivity(new Intent(getContext(), MyCashCouponAct.class));
        }

    }

    /**
     * Signs the order string with the Alipay RSA key, URL-encodes the signature, and runs
     * PayTask.pay on a new thread because it blocks. The result string is posted to mHandler with
     * what 1 so that it is handled on the main thread. Failures while building or signing show the
     * remote_call_failed toast.
     */
    private void pay() {
        try {
            Log.i("ExternalPartner", "onItemClick");
            String info = getNewOrderInfo();
            String sign = RsaSigner.sign(info, CartHelper.alipayRsaPrivate);
            sign = URLEncoder.encode(sign, "utf8");
            final String signedInfo = info + "&sign=\"" + sign + "\"&" + getSignType();
            Log.i("ExternalPartner", "start pay");
            Log.i("info", "info = " + signedInfo);

            Thread payThread = new Thread() {
                @Override
                public void run() {
                    com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(getActivity());

                    String result = alipay.pay(signedInfo);
                    Log.i("info", "result = " + result);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), com.mdx.framework.R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the Alipay order string as key="value" pairs joined by &. out_trade_no is orderid
     * from the order reply, total_fee is orderprice parsed as a double, and it_b_pay is 1m. The
     * notify and return URLs are URL-encoded before insertion.
     */
    String getNewOrderInfo() {
        FrameworkInit.appContext.getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(CartHelper.alipayPartner);
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);
        sb.append("\"&subject=\"");
        sb.append("" + getResources().getString(com.mdx.framework.R.string.app_name) + "");
        sb.append("\"&body=\"");
        sb.append("");
        sb.append("\"&total_fee=\"");
        sb.append(Double.valueOf(orderprice));
        sb.append("\"&notify_url=\"");

        // 网址需要做URL编码
        sb.append(URLEncoder.encode(CartHelper.alipayNotifyUrl));
        sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&return_url=\"");
        sb.append(URLEncoder.encode("http://m.alipay.com"));
        sb.append("\"&payment_type=\"1");
        sb.append("\"&seller_id=\"");
        sb.append(CartHelper.alipaySeller);
        sb.append("\"&it_b_pay=\"1m");
        sb.append("\"");
        return new String(sb);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String ret = (String) msg.obj;
                if (msg.what == 1) {
                    closeProgress();
                    DialogUtil.sendNotice("info", ret);
                    try {
                        String resultStatus = ret.substring(ret.indexOf("resultStatus=") + "resultStatus={".length(),
                                ret.indexOf("};memo="));
                        if (resultStatus.equals("9000")) {
                            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                            ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "storeid", storeId, "price", alltotal, "orderid", orderid);

                            FrameworkInit.executor.send("FrgToStorePay", 107, "");
                            FrgToStorePayAct.this.finish();
                        } else {

                            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtil.showDialog(getActivity(), "", ret, R.drawable.infoicon);
                    }
                }
                // The outer catch prints and ignores anything thrown while handling the message,
                // including a failed cast of msg.obj.
                super.handleMessage(msg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    public void run() {
        Message msg = mHandler1.obtainMessage();
        msg.obj = orderid;
        mHandler1.sendMessage(msg);
    }

    int startpay(Activity activity, String tn, int cnt) {
        return 0;
    }

    /**
     * Queries the user's VIP info for this store with the amount alltotal minus fixed; both must
     * parse as numbers.
     */
    public void useVip() {
        ProtoFactory.createGetUserStoreVipInfo().sendRequest(getActivity(), this,"V2MUserStoreVipInfo", storeId, "" + (Double.valueOf(alltotal) - Double.valueOf(fixed)));

    }

    /**
     * The level test reduces to level being 3, 4 or 5, which shows the VIP text. A null level or
     * any other level, such as 1, 2 or 6, shows the ordinary-user text.
     */
    public void V2MUserStoreVipInfo(ApiResult api) {
        if (api.getCode() != 0 || api.getData() == null)
            return;
        rent = (MVipDiscount) api.getData();
        if (rent.level != null && rent.level != 1 && rent.level != 2
                && (rent.level == 3 || rent.level == 4 || rent.level == 5)) {
            paytype_tv_vip.setText("VIP会员 尊享最高优惠");
        }else{
            paytype_tv_vip.setText("普通用户 升级VIP会员享最高优惠");
        }
    }
}
