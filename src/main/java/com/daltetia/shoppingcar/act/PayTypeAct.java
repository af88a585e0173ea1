/*
 * Drives the checkout payment screen. Order data arrives as intent extras, and server responses
 * arrive in public methods that take an ApiResult: MMyMoney, MGetStoreCard, MGetUserInfo,
 * V2MOrderDiscount, MToPay and MStoreToPay. The user can combine stored balances (useCard,
 * useMoney, useVip) with at most one external pay type held in payType. calculateMoney compares
 * the sum of the chosen balances and coupon against he_ji to decide which choices stay active and
 * whether the pay button is enabled. The pay button sends one pay request. Its reply either
 * finishes the order at once or hands off to a payment SDK or a web page. SDK results return
 * through handlers, onActivityResult and disposeMsg.
 */
package com.daltetia.shoppingcar.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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

import com.alipay.sdk.app.PayTask;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.common.proto.MVipDiscount;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.FinishPay;
import com.daltetia.common.proto.api.MyCashListRequest;
import com.daltetia.common.proto.api.MyMoneyRequest;
import com.daltetia.common.proto.api.StoreToPayRequest;
import com.daltetia.common.proto.api.OrdersPayRequest;
import com.daltetia.fx.proto.MStoreCard;
import com.daltetia.fx.proto.request.StoreCardRequest;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.sourceforge.simcpux.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The Handler.Callback and Runnable interfaces serve the UnionPay path. run posts orderid to
 * mHandler1, and mHandler1 delivers it to handleMessage on the thread that created it.
 */
public class PayTypeAct extends MActivity implements Handler.Callback,View.OnClickListener,Runnable{
    /**
     * The value carried by this constant matches the message code that pay() sends to mHandler and
     * that mHandler checks before it parses an Alipay result.
     */
    protected static final int RQF_PAY = 1;

    protected ItemCartHeadLayout head;
    /**
     * Order ids from the intent. They go into every pay request, the success screen and the
     * messages sent after payment.
     */
    protected String ids = "";
    protected String price = "";
    protected String offlineprice = "";
    /**
     * Order total as text from the intent extra alltotal. initView parses it once into he_ji, and
     * the click handlers parse it again whenever they redraw the totals.
     */
    protected String alltoatal = "";
    protected String userCouponId = "";
    protected String orderprice = "";
    protected String shengPrice = "";
    protected String youhuiquan_money = "0";
    protected boolean isOffline;
    protected MCouponList couponBuilder;
    protected String from =  "";
    protected String mymoney;
    protected double expresstotal = 0;
    /**
     * This is -1 when the intent has no such extra. MGetStoreCard shows the merchant card row only
     * when the value is not 1.
     */
    protected int deliverExpressType = -1;
    protected String storeId;


    /**
     * The next three flags hold 0 or 1, meaning not used or used. onClick sends them as they are,
     * and calculateMoney adds a balance only when its flag is exactly 1.
     */
    protected double useMoney = 0;
    protected double useCard = 0;
    protected double useVip = 0;
    /**
     * External pay type: -1 means none, and 1 to 4 are the codes the Alipay, WeChat, zh and jh
     * rows pass to SingleCheckPayType. MToPay later dispatches on the platform the server returns,
     * not on this value.
     */
    protected double payType = -1;

    /**
     * Set only by disposeMsg case 10000. Whenever it is non-null, calculateMoney adds its value to
     * summoney.
     */
    protected MCoupon mCoupon;
    /**
     * apiMFinish is created in loaddata, but no send on it appears in this class. MFinishPay is
     * the method that reads a finish-pay result.
     */
    protected FinishPay apiMFinish;

    protected MyMoneyRequest apiMMymoney;
    protected MyCashListRequest apiMMyCashList;
    protected StoreToPayRequest apiMStoreToPay;
    protected OrdersPayRequest apiMTopay;
    protected StoreCardRequest apiMGetStoreCard;
    com.tencent.mm.sdk.openapi.IWXAPI msgApi;
    protected String orderid;
    /**
     * Built once in create and refilled by genPayReq on each WeChat payment.
     */
    protected com.tencent.mm.sdk.modelpay.PayReq req;
    protected final String mMode = "00";
    /**
     * Set only when the store-card response carries a non-empty id.
     */
    protected String cardId;// 商家会员卡id,若不为空则商家有会员卡

    protected ProgressDialog mLoadingDialog = null;
    protected ProgressDialog mProgress = null;
    /**
     * Created in create with this activity as its Callback, so messages posted by run reach
     * handleMessage.
     */
    protected Handler mHandler1 = null;

    /**
     * he_ji is the order total parsed in initView. summoney is the sum of the chosen balances and
     * coupon, from calculateMoney. one_card and tx_yue come from MMyMoney, and vip_yue comes from
     * MGetStoreCard. A balance of 0 or less cannot be selected.
     */
    protected Double he_ji = 0.00, summoney = 0.00, one_card = 0.00, tx_yue = 0.00, vip_yue = 0.00;
    /**
     * isptuan and goodtype come from intent extras, defaulting to -1. useVip requests a discount
     * only when isptuan is 1 and goodtype is not 2.
     */
    private int isptuan;
    private int goodtype;

    /**
     * firstShowMianWuLiu makes the merchant-card dialog appear on the first tap only.
     * firstClickHuiyuanka alternates which total onHuiyuankaClick shows.
     */
    protected boolean firstShowMianWuLiu = true;
    protected boolean firstClickHuiyuanka = true;

    public TextView paytype_tvheji;

    /** 一卡通 */
    public LinearLayout ll_yikatong;
    public TextView tv_yikatong_name;
    public TextView tv_yikatong_tip;
    public ImageView iv_yikatong_logo;
    public ImageView iv_yikatong;

    /** vip **/
    public TextView paytype_tv_vip;
    public TextView paytype_tv_btie;
    public ImageView mImageView_youhuiquan11;
    public RelativeLayout paytype_relayout_vip;
    public TextView paytype_tv_schao;

    /** 余额 */
    public LinearLayout ll_tx_yue;
    public TextView tv_txyue_name;
    public TextView tv_txyue_tip;
    public ImageView iv_txyue_logo;
    public ImageView iv_txyue;

    /** 优惠券 */
    public TextView paytype_tvxianjinquan;
    public ImageView paytype_imgxianjinquan, mImageView_youhuiquan1, mImageView_youhuiquan2;
    public RelativeLayout paytype_relayoutxianjinquan;

    /** 我的余额 */
    public TextView paytype_tvmy, paytype_tvyuan;
    public TextView paytype_tvmymoney, paytype_tvyuan_a, paytype_tvofflinemoney;
    public CheckBox paytype_chckboxmymoney;
    public ImageView mImageView_paytype_relayoutmoney, mImageView_youhuiquan;
    public RelativeLayout paytype_relayoutmoney;

    public RelativeLayout paytype_relayoutoffline, paytype_relayoutonline;

    public TextView paytype_tvonlinemoney;

    /** 商户会员卡 */
    public LinearLayout ll_huiyuanka;
    public TextView tv_huiyuanka_name;
    public TextView tv_huiyuanka_tip;
    public ImageView iv_huiyuanka_logo,iv_huiyuanka;
    /** 微信 */
    public LinearLayout ll_weixin;
    public TextView tv_wx_tip;
    public ImageView iv_wx_logo, mImageView_weixin;

    /** 支付宝 */
    public LinearLayout ll_zhifubao;
    public TextView tv_zfb_tip;
    public ImageView iv_zfb_logo, mImageView_zhifubao;

    /** 银联 */
    public LinearLayout ll_yinlian;
    public ImageView iv_yinlian_logo,mImageView_yinlian;
    public TextView tv_yl_tip;

    public LinearLayout ll_zh;
    public ImageView iv_zh_logo;
    public TextView tv_zh_tip;
    public ImageView mImageView_zh;

    public ImageView iv_jh_logo;
    public TextView tv_jh_tip;
    public ImageView mImageView_jh;
    public LinearLayout ll_jh;

    public LinearLayout ll_others_paytype;
    public Button paytype_btnpay;
    public ImageView mImageView_relayout_mymoney;
    public TextView mTextView_paytype_relayoutoffline, mTextView_paytype_relayoutonline;
    public LinearLayout paytype_llayoutchoicetype;

    /**
     * Discount from V2MOrderDiscount. It stays null until that reply succeeds, so every reader
     * checks it first.
     */
    public MVipDiscount rent;

    String area = "";
    String onlyHongbaoAmount = "";

    /**
     * Defaults to 1.0 when the intent has no extra. Code 2 hides the card, merchant-card and VIP
     * rows and routes completion to the FrgHongbao messages. Code 1 in MToPay opens the success
     * screen.
     */
    Double type = 1.0;

    /**
     * Reads all order extras before setContentView, because initView and loaddata use ids,
     * alltoatal, from and type right away. The order of the next calls matters: findVMethod binds
     * views that initView and loaddata write to. msgApi, req and mHandler1 are created last, and
     * they are only needed once a pay response or run call arrives.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setId("PayTypeAct");
        storeId = getIntent().getStringExtra("storeId");
        userCouponId = getIntent().getStringExtra("userCouponId") != null ? getIntent().getStringExtra("userCouponId") : "";
        type = getIntent().getDoubleExtra("type", 1.0);
        area = getIntent().getStringExtra("area");
        onlyHongbaoAmount = getIntent().getStringExtra("onlyHongbaoAmount");

        ids = getIntent().getStringExtra("ids");
        price = getIntent().getStringExtra("price");
        offlineprice = getIntent().getStringExtra("offline");
        alltoatal = getIntent().getStringExtra("alltotal");
        expresstotal = getIntent().getDoubleExtra("expresstotal", 0);
        deliverExpressType = getIntent().getIntExtra("deliverExpressType", -1);
        isptuan = getIntent().getIntExtra("isptuan", -1);
        goodtype = getIntent().getIntExtra("goodtype", -1);
        from = getIntent().getStringExtra("from");

        LoadingShow = true;
        setContentView(R.layout.act_paytype);
        findVMethod();
        initView();
        loaddata();
        msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getActivity(), null);
        req = new com.tencent.mm.sdk.modelpay.PayReq();
        mHandler1 = new Handler(this);
    }

    private void findVMethod() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        paytype_tvheji = (TextView) findViewById(R.id.paytype_tvheji);

        /** 一卡通相关 */
        ll_yikatong = (LinearLayout) findViewById(R.id.ll_yikatong);
        tv_yikatong_name = (TextView) findViewById(R.id.tv_yikatong_name);
        tv_yikatong_tip = (TextView) findViewById(R.id.tv_yikatong_tip);
        iv_yikatong = (ImageView) findViewById(R.id.iv_yikatong);
        iv_yikatong_logo = (ImageView) findViewById(R.id.iv_yikatong_logo);

        /** vip **/
        paytype_tv_vip = (TextView) findViewById(R.id.paytype_tv_vip);
        paytype_tv_btie = (TextView) findViewById(R.id.paytype_tv_btie);
        mImageView_youhuiquan11 = (ImageView) findViewById(R.id.mImageView_youhuiquan11);
        paytype_relayout_vip = (RelativeLayout) findViewById(R.id.paytype_relayout_vip);
        paytype_tv_schao = (TextView) findViewById(R.id.paytype_tv_schao);

        /** 余额相关 */
        tv_txyue_name = (TextView) findViewById(R.id.tv_txyue_name);
        tv_txyue_tip = (TextView) findViewById(R.id.tv_txyue_tip);
        iv_txyue = (ImageView) findViewById(R.id.iv_txyue);
        ll_tx_yue = (LinearLayout) findViewById(R.id.ll_tx_yue);

        /** 优惠券 */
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

        /** 微信 */
        tv_wx_tip = (TextView) findViewById(R.id.tv_wx_tip);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);

        /** 支付宝 */
        tv_zfb_tip = (TextView) findViewById(R.id.tv_zfb_tip);
        ll_zhifubao = (LinearLayout) findViewById(R.id.ll_zhifubao);

        /** 银联 */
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

        // A store checkout never offers the card row, so it is hidden here and gets no click
        // listener below.
        if ("store".equals(from)) {
            ll_yikatong.setVisibility(View.GONE);
        }

        // For type 2 only the withdrawable-balance row is kept among the stored-value choices.
        if (type == 2) {
            ll_yikatong.setVisibility(View.GONE);
            ll_tx_yue.setVisibility(View.VISIBLE);
            ll_huiyuanka.setVisibility(View.GONE);
            paytype_relayout_vip.setVisibility(View.GONE);
        }

        if (!"store".equals(from)) {
            ll_yikatong.setOnClickListener(this::onYikatongClick);
        }
        ll_tx_yue.setOnClickListener(this::onTxYueClick);
        ll_huiyuanka.setOnClickListener(this::onHuiyuankaClick);
        ll_zhifubao.setOnClickListener(this::onZhifubaoClick);
        ll_weixin.setOnClickListener(this::onWeixinClick);
        ll_jh.setOnClickListener(this::onJhClick);
        ll_zh.setOnClickListener(this::onZhClick);
        // Requests user info. The reply sets the VIP hint text in MGetUserInfo.
        ProtoFactory.createGetUserInfoRequest().send(getActivity(), this, "MGetUserInfo");
    }


    /** -- 点击相关 -- */

    /** 一卡通 */
    final void onYikatongClick(View v) {
        // status flips the current flag: useCard 0 gives 1, meaning select, and useCard 1 gives 0,
        // meaning deselect. setToggleCheckedState refuses a select when one_card is 0 or less, so
        // the total is rewritten only if the card actually ended up selected.
        double status = (-1)*useCard+1;
        setToggleCheckedState(iv_yikatong_logo, iv_yikatong, status, "useCard");
        if (iv_yikatong.isSelected()) {
            paytype_tvheji.setText("" + Double.valueOf((alltoatal.replace("", ""))) + "");
        }
    }

    /** 余额 */
    final void onTxYueClick(View v) {
        // Picking the balance clears any Alipay or WeChat highlight and resets payType to -1. A
        // balance and one of those two are never shown as chosen together by this handler.
        payType = -1;
        iv_zfb_logo.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        iv_wx_logo.setSelected(false);
        mImageView_weixin.setSelected(false);

        // Shows the VIP discount price from rent only when it is a real value, not null, "null" or
        // empty.
        if (rent != null && rent.price != null && !rent.price.equals("null") && !rent.price.equals("")) {
            paytype_tv_btie.setText("" + rent.price);
        }else {
            paytype_tv_btie.setText("");
        }

        // Same flip as the card: useMoney 0 gives status 1 and 1 gives 0. It can fail silently
        // when tx_yue is 0 or less.
        double status = (-1)*useMoney+1;
        setToggleCheckedState(iv_txyue_logo, iv_txyue, status, "useMoney");
        if (iv_txyue.isSelected()) {
            //如果选中的话
            if (rent != null) {
                if (rent.price != null && !rent.price.equals("null") && !rent.price.equals("")) {
                    // With a discount, the shown amount is the total minus rent.price. For
                    // example, a total of 100 and a discount of 15 show formatPrice(85).
                    paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal.contains("") ? alltoatal.replace("", "") : alltoatal) - Double.valueOf(rent.price)) + "");
                } else {
                    paytype_tvyuan.setText("" + Double.valueOf(alltoatal.contains("") ? alltoatal.replace("", "") : alltoatal) + "");
                }
            } else {
                paytype_tvyuan.setText("" + Double.valueOf(alltoatal.contains("") ? alltoatal.replace("", "") : alltoatal) + "");
            }
        } else {
            if (alltoatal.contains("")) {
                paytype_tvheji.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal.replace("", ""))));
                paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal.replace("", ""))) + "");
            } else {
                paytype_tvheji.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal)));
                paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal)) + "");
            }
        }
    }

    /** 商户会员卡 */
    final void onHuiyuankaClick(View v) {
        // Like onTxYueClick, this clears the Alipay and WeChat choice before it toggles the
        // merchant card through useVip, which needs vip_yue above 0.
        payType = -1;
        iv_zfb_logo.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        iv_wx_logo.setSelected(false);
        mImageView_weixin.setSelected(false);

        paytype_tv_btie.setText("");
        double status = (-1)*useVip+1;
        setToggleCheckedState(iv_huiyuanka_logo, iv_huiyuanka, status, "useVip");
        // The notice dialog opens on the first tap only, whether that tap selects or deselects.
        if (firstShowMianWuLiu) {
            showMianWuLiuDialog();
            firstShowMianWuLiu = false;
        }
        // firstClickHuiyuanka alternates the shown total. On the first selecting tap, the delivery
        // fee is taken off: with a total of 58 and expresstotal 8, it shows 50 and the flag turns
        // false. The next tap takes the outer else branch, shows the full 58 and sets the flag
        // back to true.
        if (firstClickHuiyuanka) {
            if (iv_huiyuanka.isSelected()) {
                //如果选中的话
                if (alltoatal.contains("")) {
                    paytype_tvheji.setText("" + (Double.valueOf(alltoatal.replace("", "")) - expresstotal));
                    paytype_tvyuan.setText("" + (Double.valueOf(alltoatal.replace("", "")) - expresstotal) + "");
                } else {
                    paytype_tvheji.setText("" + Double.valueOf(alltoatal));
                    paytype_tvyuan.setText("" + Double.valueOf(alltoatal) + "");
                }
                firstClickHuiyuanka = false;
            } else {
                //如果没选中的话
                if (alltoatal.contains("")) {
                    paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")));
                    paytype_tvyuan.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
                } else {
                    paytype_tvheji.setText("" + Double.valueOf(alltoatal));
                    paytype_tvyuan.setText("" + Double.valueOf(alltoatal) + "");
                }
                firstClickHuiyuanka = true;
            }
        } else {
            if (alltoatal.contains("")) {
                paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")));
                paytype_tvyuan.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
            } else {
                paytype_tvheji.setText("" + Double.valueOf(alltoatal));
                paytype_tvyuan.setText("" + Double.valueOf(alltoatal) + "");
            }
            firstClickHuiyuanka = true;
        }
    }

    /** 支付宝*/
    final void onZhifubaoClick(View v) {
        // Choosing Alipay drops the balance and merchant-card choices (useMoney and useVip become
        // 0), but leaves useCard as it is. It then selects pay type 1.
        paytype_tv_schao.setVisibility(View.GONE);
        iv_txyue.setSelected(false);
        iv_huiyuanka.setSelected(false);
        useMoney = 0;
        useVip = 0;
        paytype_tv_btie.setText("");
        SingleCheckPayType(iv_zfb_logo, mImageView_zhifubao, 1);

        if (iv_zfb_logo.isSelected()) {
            paytype_tvyuan.setText("" + Double.valueOf(alltoatal.contains("") ? alltoatal.replace("", "") : alltoatal) + "");
        }
    }

    /** 微信 */
    final void onWeixinClick(View v) {
        // Same as onZhifubaoClick, but for pay type 2. The total is rewritten without checking
        // whether WeChat ended up selected.
        paytype_tv_schao.setVisibility(View.GONE);
        iv_txyue.setSelected(false);
        iv_huiyuanka.setSelected(false);
        useMoney = 0;
        useVip = 0;
        paytype_tv_btie.setText("");
        SingleCheckPayType(iv_wx_logo, mImageView_weixin, 2);
        paytype_tvyuan.setText("" + Double.valueOf(alltoatal.contains("") ? alltoatal.replace("", "") : alltoatal) + "");
    }

    /**
     * Pay type 4 is used for the jh row. It does not clear any stored-balance choice.
     */
    final void onJhClick(View v) {
        SingleCheckPayType(iv_jh_logo, mImageView_jh, 4);
        if (iv_jh_logo.isSelected()) {
            paytype_tvheji.setText("" + Double.valueOf((alltoatal.replace("", ""))));
        }
    }

    /**
     * Pay type 3 is used for the zh row. It does not clear any stored-balance choice.
     */
    final void onZhClick(View v) {
        SingleCheckPayType(iv_zh_logo, mImageView_zh, 3);
        if (iv_zh_logo.isSelected()) {
            paytype_tvheji.setText("" + Double.valueOf((alltoatal.replace("", ""))));
        }
    }

    final void onBackClick(View v) {
        finish();
    }

    /**
     * Reached when the UnionPay result dialog is dismissed. Only the result string "success", in
     * any case, closes this screen and sends code 1001 to ConfirmOrderAct.
     */
    final void onPayResultDismiss(String res, DialogInterface dialog, int i) {
        if (res.equalsIgnoreCase("success")) {
            finish();
            FrameworkInit.executor.send("ConfirmOrderAct", 1001, "");
        }
        dialog.dismiss();

    }

	/**
	 * Builds the Alipay order string as key="value" pairs joined by &. out_trade_no and total_fee
	 * use orderid and orderprice, so MToPay or MStoreToPay must have set them first. total_fee
	 * goes through Double.valueOf, so a price of "12.50" is written as 12.5. A price that does not
	 * parse throws, which pay() catches.
	 */
	String getNewOrderInfo() {
        //Android项目包名
        FrameworkInit.appContext.getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(CartHelper.alipayPartner);
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);
        sb.append("\"&subject=\"");
        sb.append("" + getResources().getString(R.string.app_name) + "");
        sb.append("\"&body=\"");
        sb.append("");

        sb.append("\"&total_fee=\"");
        sb.append(Double.valueOf(orderprice));

        sb.append("\"&notify_url=\"");

        // 网址需要做URL编码
        sb.append(URLEncoder.encode(CartHelper.mobilePayNotifyUrl));
        sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&return_url=\"");
        sb.append(URLEncoder.encode("http://m.alipay.com"));
        sb.append("\"&payment_type=\"1");

        sb.append("\"&seller_id=\"");
        sb.append(CartHelper.alipayAccount);
        // it_b_pay is the pay timeout field, here one minute.
        sb.append("\"&it_b_pay=\"1m");

        sb.append("\"");
        return new String(sb);
    }

    /**
     * The result is appended after the signature, so it is not part of the signed text.
     */
    private String getSignType() {
        return "sign_type=\"" + "RSA" + "\"";
    }

    /**
     * Signs the order string with RSA using the key held by CartHelper, URL-encodes the signature
     * as UTF-8 and appends it with sign_type. Any failure while building or signing is caught
     * here, and the user sees a remote-call-failed toast.
     */
    private void pay() {
        try {
            Log.i("ExternalPartner", "onItemClick");
            String info = getNewOrderInfo();
            String sign = RsaSigner.sign(info, CartHelper.alipayPrivateKey);
            sign = URLEncoder.encode(sign, "utf8");
            info += "&sign=\"" + sign + "\"&" + getSignType();
            Log.i("ExternalPartner", "start pay");
            final String payInfo = info;
            Log.i("info", "info = " + info);
            // PayTask.pay blocks until the user finishes in the Alipay flow, so it runs on its own
            // thread. Its result string comes back to the UI thread through mHandler with what set
            // to 1.
            new Thread() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(PayTypeAct.this);
                    String result = alipay.pay(payInfo);
                    Log.i("info", "result = " + result);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Receives Alipay results posted from the pay thread. It is created during construction, so it
     * binds to the thread that builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Cuts the status code out of a result such as resultStatus={9000};memo=... . The
        // substring starts one past resultStatus=, which skips the brace, and ends at "};memo=",
        // leaving 9000. If either marker is missing, substring throws. The inner catch then shows
        // the raw result in a dialog.
        @Override
        public void handleMessage(Message msg) {
            try {
                String result = (String) msg.obj;
                if (msg.what == 1) {
                    closeProgress();
                    DialogUtil.sendNotice("info", result);
                    try {
                        // 取出 resultStatus={...} 中的状态码
                        String start = "resultStatus=";
                        String end = "};memo=";
                        String status = result.substring(result.indexOf(start)
                                + start.length() + 1, result.indexOf(end));
                        // 9000 is the only status treated as paid. Completion then follows the
                        // same routing as disposeMsg case 1020.
                        if (status.equals("9000")) {
                            Toast.makeText(PayTypeAct.this, "", Toast.LENGTH_SHORT)
                                    .show();
                            finish();
                            FrameworkInit.executor.send("ConfirmOrderAct",1001, "");
                            if (type != 2) {
                                ActivityLauncher.startActivity(getContext(), FrgPaySuccess.class, TitleAct.class,
                                        "orderId", ids, "from", 1);
                            } else {
                                if (!"store".equals(from)) {
                                    FrameworkInit.executor.send("FrgHongbaoSend", 1, area);
                                    String str = ids + "," + area + "," + onlyHongbaoAmount;
                                    FrameworkInit.executor.send("FrgHongbaoMain", 113, str);
                                    FrameworkInit.executor.send("FrgWode", 11, null);
                                } else {
                                    FrameworkInit.executor.send("FrgHongbaoSend", 1, area);
                                    FrameworkInit.executor.send("", 113, ids);
                                }
                            }
                        } else {
                            Toast.makeText(PayTypeAct.this, "", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtil.showDialog(PayTypeAct.this, "", result, R.drawable.infoicon);
                    }
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stores the discount for later use by onTxYueClick. The schao notice is shown whenever
     * oilFull is present and not 1, and hidden otherwise, including when it is null.
     */
    public void V2MOrderDiscount(ApiResult result) {
        if (result.getCode() == 0) {
            rent = (MVipDiscount) result.getData();
            if (rent.level != null) {
                paytype_tv_btie.setText("");
            }
            if (rent.oilFull != null && rent.oilFull != 1) {
                paytype_tv_schao.setVisibility(View.VISIBLE);
            } else {
                paytype_tv_schao.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the order discount only for non-type-2 orders where isptuan is 1 and goodtype is
     * not 2. The reply goes to V2MOrderDiscount.
     */
    public void useVip() {
        if (type != 2) {
            if (isptuan == 1 && goodtype != 2) {
                ProtoFactory.createGetOrderDiscount().send(getActivity(), this, "V2MOrderDiscount", ids);
            }
        }
    }

    /**
     * Only vip values 3, 4 and 5 get the VIP wording. Null and every other value show the upgrade
     * prompt.
     */
    public void MGetUserInfo(ApiResult result) {
        if (result.getCode() == 0) {
            MUser user = (MUser) result.getData();
            if (user.vip != null && user.vip != 1 && user.vip != 2
                    && (user.vip == 3 || user.vip == 4 || user.vip == 5)) {
                paytype_tv_vip.setText("VIP会员 尊享最高优惠");
            } else {
                paytype_tv_vip.setText("普通用户 升级VIP会员享最高优惠");
            }
        }
    }

    /**
     * A store checkout asks for balances with code 2.0 and prepares the store pay request. Other
     * checkouts use code 1.0 and also fetch page 1 of the user's cash coupons, with caching, and
     * the merchant card for storeId. The two reset calls draw the initial state with every balance
     * at 0, and the MMyMoney and MGetStoreCard replies redraw it later.
     */
    public void loaddata() {
            useVip();
            if ("store".equals(from)) {
                apiMStoreToPay = ProtoFactory.createStoreToPayRequest();
                apiMFinish = ProtoFactory.createFinishPay();
                apiMMymoney = ProtoFactory.createMyMoneyRequest();
                apiMMymoney.send(getActivity(),this,"MMyMoney",2.0);
            } else {
                apiMTopay = ProtoFactory.createOrdersPayRequest();
                apiMFinish = ProtoFactory.createFinishPay();
                apiMMymoney = ProtoFactory.createMyMoneyRequest();
                apiMMymoney.send(getActivity(),this,"MMyMoney",1.0);
                apiMMyCashList = ProtoFactory.createMyCashListRequest();
                apiMMyCashList.send(getActivity(),this,"MMyCashList",1.0).setPageNo(1L).setCacheEnabled(true);
                // 获取商家会员卡
                apiMGetStoreCard = ProtoFactory.createStoreCardRequest();
                apiMGetStoreCard.sendRequest(getContext(),this,"MGetStoreCard","",storeId);
            }
            resetYueChkState();

        resetOtherPayChkState();
    }
    /**
     * Depends on findVMethod having bound the views. An empty alltoatal leaves he_ji at 0, while a
     * non-numeric value throws here.
     */
    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("");
        head.setLeftClickListener(this::onBackClick);
        isOffline = this.getIntent().getBooleanExtra("isOffline", true);
        if (this.alltoatal.contains("")) {
            paytype_tvyuan.setText("" + this.alltoatal);
        } else {
            paytype_tvyuan.setText("" + this.alltoatal + "");
        }
        he_ji = TextUtils.isEmpty(this.alltoatal) ? 0: Double.valueOf(this.alltoatal.replace("", "").trim());
        // Each external pay row is shown only if CartHelper reports that method as offered.
        ll_zhifubao.setVisibility(CartHelper.alipayOffered ? View.VISIBLE : View.GONE);
        ll_yinlian.setVisibility(CartHelper.unionPayOffered ? View.VISIBLE : View.GONE);
        ll_weixin.setVisibility(CartHelper.weChatPayOffered ? View.VISIBLE : View.GONE);
        if (this.alltoatal.contains("")) {
            paytype_tvheji.setText("" + this.alltoatal);
        } else {
            paytype_tvheji.setText("" + this.alltoatal + "");
        }
        paytype_btnpay.setOnClickListener(this);
        paytype_relayoutxianjinquan.setOnClickListener(this);
    }

    /**
     * Handles the store pay reply. A non-zero platform means the server wants an external payment
     * and supplies the order id and amount for it. Platform 1 starts Alipay, 2 starts WeChat, and
     * 3 and 4 open the UnionPay web page for that log id. Platform 0 means nothing more to pay,
     * and here only a type-2 order then closes and sends the FrgHongbao messages.
     */
    public void MStoreToPay(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MPayMixOrder order = (MPayMixOrder) result.getData();
            if (order.platform != 0) {
                orderid = order.ids;
                orderprice = order.price;
                if (order.platform == 1) {
                    pay();

                } else if (order.platform == 2) {

                    genPayReq();

                } else if (order.platform == 3) {
                    ActivityLauncher
                            .startActivity(getContext(), CartHelper.payWebViewClass,
                                    TitleAct.class,
                                    "title",
                                    "",
                                    "url",
                                    ServerConfig.getBaseUrl()
                                            + "/union/pay?logId="
                                            + order.ids);

                } else if (order.platform == 4) {
                    ActivityLauncher
                            .startActivity(getContext(), CartHelper.payWebViewClass,
                                    TitleAct.class,
                                    "title",
                                    "",
                                    "url",
                                    ServerConfig.getBaseUrl()
                                            + "/union/pay?logId="
                                            + order.ids);

                } else {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_LONG).show();
                }

            } else {
                if (type == 2) {
                    FrameworkInit.executor.send("FrgHongbaoSend", 1, area);
                    finish();
                    FrameworkInit.executor.send("", 113, ids);
                }

            }
        }
    }

    /**
     * Handles the ordinary order pay reply with the same platform dispatch as MStoreToPay. When
     * platform is 0, a type-1 order returns RESULT_OK, refreshes FrgWode and OrderListFragment and
     * opens the success screen. A type-2 order sends the FrgHongbao and FrgWode messages.
     */
    public void MToPay(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MPayMixOrder order = (MPayMixOrder) result.getData();
            if (order.platform != 0) {
                orderid = order.ids;
                orderprice = order.price;
                if (order.platform == 1) {
                    pay();

                } else if (order.platform == 2) {

                    genPayReq();

                } else if (order.platform == 3) {
                    ActivityLauncher
                            .startActivity(getContext(), CartHelper.payWebViewClass,
                                    TitleAct.class,
                                    "title",
                                    "",
                                    "url",
                                    ServerConfig.getBaseUrl()
                                            + "/union/pay?logId="
                                            + order.ids);

                } else if (order.platform == 4) {
                    ActivityLauncher
                            .startActivity(getContext(), CartHelper.payWebViewClass,
                                    TitleAct.class,
                                    "title",
                                    "",
                                    "url",
                                    ServerConfig.getBaseUrl()
                                            + "/union/pay?logId="
                                            + order.ids);

                } else {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_LONG).show();
                }

            } else {
                if (type == 1) {
                    setResult(RESULT_OK);
                    FrameworkInit.executor.send("FrgWode", 11, null);
                    FrameworkInit.executor.send("OrderListFragment", 100, "");
                    ActivityLauncher.startActivity(getContext(), FrgPaySuccess.class, TitleAct.class,
                            "orderId", ids, "from", 1);
                    finish();
                }
                if (type == 2) {
                    FrameworkInit.executor.send("FrgHongbaoSend", 1, area);
                    finish();
                    String str = ids + "," + area + "," + onlyHongbaoAmount;
                    FrameworkInit.executor.send("FrgHongbaoMain", 113, str);
                    FrameworkInit.executor.send("FrgWode", 11, null);
                }
            }
        }
    }

    /**
     * Shows how much is left to pay online. With useMoney 0, that is the order price. Otherwise it
     * is the price minus mymoney: a price of 100 and mymoney of 30 show 70. A result of 0 or less
     * hides the online row and the pay-type chooser.
     */
    public void MGetTwoPrice(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MPayMixOrder order = (MPayMixOrder) result.getData();
            if (useMoney == 0) {
                if (!(Double.valueOf(order.price) <= 0)) {
                    paytype_relayoutonline.setVisibility(View.VISIBLE);
                    paytype_llayoutchoicetype.setVisibility(View.VISIBLE);
                    mTextView_paytype_relayoutonline.setVisibility(View.VISIBLE);
                    paytype_tvonlinemoney.setText(CartHelper.formatPrice(Double.valueOf(order.price)));
                } else {
                    paytype_relayoutonline.setVisibility(View.GONE);
                    paytype_llayoutchoicetype.setVisibility(View.GONE);
                    mTextView_paytype_relayoutonline.setVisibility(View.GONE);
                }
            } else if (!(Double.valueOf(order.price) - Double.valueOf(mymoney) <= 0)) {
                paytype_relayoutonline.setVisibility(View.VISIBLE);
                paytype_llayoutchoicetype.setVisibility(View.VISIBLE);
                mTextView_paytype_relayoutonline.setVisibility(View.VISIBLE);
                paytype_tvonlinemoney.setText(CartHelper.formatPrice(Double.valueOf(order.price) - Double.valueOf(mymoney)));
            } else {
                paytype_relayoutonline.setVisibility(View.GONE);
                paytype_llayoutchoicetype.setVisibility(View.GONE);
                mTextView_paytype_relayoutonline.setVisibility(View.GONE);
            }
            paytype_tvofflinemoney.setText(order.offline);
        }
    }

    //完成支付
    public void MFinishPay(ApiResult result) {
        // Runs only on a successful reply with data. It refreshes the confirm, order list, profile
        // and goods detail screens through executor messages, then closes.
        if (result.getCode() == 0 && result.getData() != null) {
            FrameworkInit.executor.send("ConfirmOrderAct",1001, "");
            FrameworkInit.executor.send("OrderListFragment",100, "");
            FrameworkInit.executor.send("FrgWode",11, "");
            FrameworkInit.executor.send("FrgGoodsDetail",103, null);
            ActivityLauncher.showToast("", getContext());
            finish();
        }
    }

    /**
     * Receives messages addressed to this activity's id, PayTypeAct. Code 1020 completes a payment
     * with the same routing as an Alipay 9000 status. Code 1001 just closes. Code 10000 brings in
     * a chosen coupon.
     */
    @Override
    public void disposeMsg(int what, Object data) {
        switch (what) {
            case 1020:
                finish();
                if (type == 2) {
                    if (!"store".equals(from)) {
                        FrameworkInit.executor.send("FrgHongbaoSend", 1, area);
                        String str = ids + "," + area + "," + onlyHongbaoAmount;
                        FrameworkInit.executor.send("FrgHongbaoMain", 113, str);
                        FrameworkInit.executor.send("FrgWode", 11, null);
                    } else {
                        FrameworkInit.executor.send("FrgHongbaoSend", 1, area);
                        FrameworkInit.executor.send("", 113, ids);
                    }
                } else {
                    ActivityLauncher.startActivity(getContext(), FrgPaySuccess.class, TitleAct.class,
                            "orderId", ids, "from", 1);
                }
                break;
            case 1001:
                finish();
                break;
            case 10000:
                // The data is expected to be an MCoupon. Its id becomes userCouponId for MToPay,
                // and its value both shows on screen and feeds calculateMoney through mCoupon.
                if (data instanceof MCoupon) {
                    mCoupon = (MCoupon) data;
                }
                userCouponId = mCoupon.id;
                paytype_tvxianjinquan.setText(((MCoupon) data).value + "");
                youhuiquan_money = ((MCoupon) data).value;

                calculateMoney();
                break;
        }
    }

    /**
     * The pay button needs either an external pay type or at least one stored balance. The request
     * then carries the flags as they are, and its reply arrives in MStoreToPay or MToPay. The
     * coupon row opens MyCashCouponAct.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.paytype_btnpay) {
            if (payType == -1 && useCard == 0 && useMoney == 0 && useVip == 0) {
                ActivityLauncher.showToast("请选择支付方式", getContext());
            } else {
                if ("store".equals(from)) {
                    // The store request sends no useVip or coupon id. Only the ordinary order
                    // request below includes them.
                    apiMStoreToPay.send(getActivity(),this,"MStoreToPay",ids, useMoney , useCard, payType, type, "");
                } else {
                    apiMTopay.send(getActivity(),this,"MToPay",ids,useMoney ,useCard ,useVip ,userCouponId,payType,type,"","");
                }

            }
        } else if (v.getId() == R.id.paytype_relayoutxianjinquan) {
            startActivity(new Intent(this, MyCashCouponAct.class));
        }
    }

    /**
     * Reached through mHandler1 after run posts orderid. A non-empty string starts the UnionPay
     * plugin with it as the transaction number, and an empty or null one shows an alert instead.
     * Returns false, so the message is not marked as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
        if (msg.obj != null && ((String) msg.obj).length() != 0)
            UPPayAssistEx.startPayByJAR(PayTypeAct.this, PayActivity.class,
                    null, null, (String) msg.obj, "");
        else {
            AlertDialog.Builder alertdialog = new AlertDialog.Builder(
                    PayTypeAct.this);
            alertdialog.setTitle("");
            alertdialog.setMessage("");
            alertdialog.setNegativeButton("", PayTypeAct::dismissDialog);
            AlertDialog alert = alertdialog.create();
            alert.show();
        }
        return false;
    }

    /**
     * Reads the pay_result extra returned by the UnionPay plugin. A null intent is ignored. The
     * message text depends on success, fail or cancel, and dismissing the dialog passes the raw
     * result to onPayResultDismiss.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String str = "";
        String str1 = data.getExtras().getString("pay_result");
        if (str1.equalsIgnoreCase("success")) {
            str = "";
        } else if (str1.equalsIgnoreCase("fail")) {
            str = "";
        } else if (str1.equalsIgnoreCase("cancel")) {
            str = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(str);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("", (dialog, which) -> onPayResultDismiss(str1, dialog, which));
        builder.create().show();
    }

    /**
     * Null-safe and idempotent: clearing mProgress makes a second call do nothing, and any dismiss
     * error is only logged.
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

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Copies orderid at call time and posts it to mHandler1.
     */
    @Override
    public void run() {
        String orderNo = orderid;
        Message msg = mHandler1.obtainMessage();
        msg.obj = orderNo;
        mHandler1.sendMessage(msg);
    }

    int startpay(Activity activity, String tn, int code) {
        return 0;
    }

    // 微信支付

    private String genNonceStr() {
        // The nonce is the MD5 of a random number from 0 to 9999, so only 10000 distinct nonces
        // exist.
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Unix time in seconds, which genPayReq sends as the WeChat timestamp.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Joins the parameters in list order as name=value&, adds "key=" and the app key, and returns
     * the uppercase MD5. For pairs a=1 and b=2, the text signed is a=1&b=2&key= followed by the
     * key. The caller must supply the list already sorted by name.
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
        sb.append(""/*AppKey*/);

        return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
    }

    /**
     * Fills the WeChat PayReq from the server order: orderid becomes prepayId, and the package is
     * the fixed Sign=WXPay. A fresh nonce and timestamp are added, all six fields are signed, and
     * the request is sent through msgApi. Before that, ids is stored in CartHelper.paidOrderIds.
     */
    private void genPayReq() {
        CartHelper.paidOrderIds = ids;
        req.appId = "";
        req.partnerId = "";
        req.prepayId = orderid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());

        // The fields are added in ascending name order: appid, noncestr, package, partnerid,
        // prepayid, timestamp. genAppSign signs them in exactly the order given.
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
     * statue 1 selects a balance and 0 clears it, with tag choosing which flag changes. A select
     * is dropped when that balance is 0 or less, with no redraw. Otherwise the flag and indicator
     * change, calculateMoney recomputes, and the balance rows are dimmed or restored. Example:
     * he_ji 70 with one_card 30 and tx_yue 50 both chosen gives summoney 80, so
     * unEnableYueChkState runs.
     */
    public void setToggleCheckedState(ImageView localImageView1,
                                      ImageView localImageView2, double statue, String tag) {

        if (statue == 1) {
            if ("useCard".equals(tag)) {
                if (Double.valueOf(one_card) <= 0) {
                    return;
                } else {
                    useCard = statue;
                }
            } else if ("useMoney".equals(tag)) {
                if (Double.valueOf(tx_yue) <= 0) {
                    return;
                } else {
                    useMoney = statue;
                }
            } else if ("useVip".equals(tag)) {
                if (Double.valueOf(vip_yue) <= 0) {
                    return;
                } else {
                    useVip = statue;
                }
            }
            localImageView2.setSelected(true);
        } else {
            if ("useCard".equals(tag)) {
                useCard = 0;
            } else if ("useMoney".equals(tag)) {
                useMoney = 0;
            } else if ("useVip".equals(tag)) {
                useVip = 0;
            }
            localImageView2.setSelected(false);
            paytype_tv_btie.setText("");
        }
        calculateMoney();
        if (summoney >= he_ji) {
            unEnableYueChkState();
        } else {
            resetYueChkState();
        }
    }

    /**
     * Toggles one external pay type. A different type is selected and both of its images are
     * highlighted. The same type again clears it and restores every pay row.
     */
    public void setToggleOtherePayCheckedState(ImageView localImageView1, ImageView localImageView2, double statue) {
        if (payType != statue) {
            payType = statue;
            localImageView1.setSelected(true);
            localImageView2.setSelected(true);
        } else {
            payType = -1;
            resetOtherPayChkState();
        }
    }

    /**
     * summoney is the sum of each chosen balance plus any coupon value. When it covers he_ji,
     * external pay types are switched off and the button stays enabled. When it falls short and no
     * external type is picked, the pay rows are reset and the button is disabled until one is
     * chosen.
     */
    public void calculateMoney() {
        summoney = (useCard == 1 ? one_card : 0.00)
                + (useVip == 1 ? vip_yue : 0.00)
                + (useMoney == 1 ? tx_yue : 0.00)
                + (mCoupon != null ? Double
                .valueOf(mCoupon.value) : 0.00);

        boolean payEnable = true;
        if (summoney >= he_ji) {
            unEnablePayChkState();
            unEnableYueChkState();
        } else {
            if (payType == -1) {
                resetOtherPayChkState();
                payEnable = false;
            }

        }
        payEnable(payEnable);
    }

    /**
     * Besides enabling, this swaps the button colour between R.color._A and R.color._G5.
     */
    public void payEnable(boolean payEnable) {
        paytype_btnpay.setEnabled(payEnable);
        paytype_btnpay.setBackgroundColor(payEnable ? getResources()
                .getColor(R.color._A)
                : getResources().getColor(R.color._G5));
    }

    /**
     * Enables the button, clears every external choice, then selects the given code through
     * setToggleOtherePayCheckedState.
     */
    public void SingleCheckPayType(ImageView localImageView1,
                                   ImageView localImageView2, int type) {
        payEnable(true);
        unEnablePayChkState();
        setToggleOtherePayCheckedState(localImageView1, localImageView2,
                type);
    }

    /**
     * Used once balances cover the total. Only the logos of balances actually in use stay
     * highlighted, which dims the rest.
     */
    public void unEnableYueChkState() {
        iv_txyue_logo.setSelected(useMoney == 1);
        if (!"store".equals(from)) {
            iv_yikatong_logo.setSelected(useCard == 1);
        }
        iv_huiyuanka_logo.setSelected(useVip == 1);
    }

    /**
     * Check marks follow the use flags, and logos light up for any positive balance. The card row
     * is skipped for store checkouts.
     */
    public void resetYueChkState() {
        iv_txyue.setSelected(useMoney == 1);
        iv_txyue_logo.setSelected(tx_yue > 0);
        if (!"store".equals(from)) {
            iv_yikatong.setSelected(useCard == 1);
            iv_yikatong_logo.setSelected(one_card > 0);
        }
        iv_huiyuanka.setSelected(useVip == 1);
        iv_huiyuanka_logo.setSelected((vip_yue > 0));
    }

    /**
     * Leaves every external pay row unhighlighted, logos included, and payType at -1.
     */
    public void unEnablePayChkState() {
        mImageView_weixin.setSelected(false);
        mImageView_yinlian.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        mImageView_zh.setSelected(false);
        mImageView_jh.setSelected(false);
        iv_wx_logo.setSelected(false);
        iv_zfb_logo.setSelected(false);
        iv_yinlian_logo.setSelected(false);
        iv_zh_logo.setSelected(false);
        iv_jh_logo.setSelected(false);
        payType = -1;
    }

    /**
     * Unlike unEnablePayChkState, this keeps the logos lit, so the rows still look available while
     * nothing is chosen.
     */
    public void resetOtherPayChkState() {
        mImageView_weixin.setSelected(false);
        mImageView_yinlian.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        mImageView_zh.setSelected(false);
        mImageView_jh.setSelected(false);
        iv_wx_logo.setSelected(true);
        iv_zfb_logo.setSelected(true);
        iv_yinlian_logo.setSelected(true);
        iv_zh_logo.setSelected(true);
        iv_jh_logo.setSelected(true);
        payType = -1;
    }

    /**
     * Tapping outside the dialog or its button closes it. The dialog changes no state.
     */
    public void showMianWuLiuDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_mian_wuliu);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvQueding = (TextView) dialog.findViewById(R.id.tv_queding);

        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * A reply without a card id leaves the merchant card hidden and vip_yue at 0. Otherwise the
     * card's amount becomes vip_yue, with an empty amount counting as 0. The row is shown unless
     * deliverExpressType is 1, and the check states are redrawn.
     */
    public void MGetStoreCard(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MStoreCard mStoreCard = (MStoreCard) result.getData();
            if (TextUtils.isEmpty(mStoreCard.id))
                return;
            cardId = mStoreCard.id;

            if(deliverExpressType != 1){
                ll_huiyuanka.setVisibility(View.VISIBLE);
            }
            vip_yue = TextUtils.isEmpty(mStoreCard.amount) ? 0.00 : Double.valueOf(mStoreCard.amount);
            tv_huiyuanka_name.setText("商户会员卡余额" + vip_yue + "");
            tv_huiyuanka_tip.setText("享受星级会员折扣");

            resetYueChkState();
        }
    }
    /**
     * Empty card or balance strings count as 0. The redraw afterwards lights the logos of positive
     * balances so they can be selected. The card text is skipped for store checkouts, because that
     * row is hidden there.
     */
    public void MMyMoney(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MUserMoney mymoney = (MUserMoney) result.getData();
            one_card = TextUtils.isEmpty(mymoney.card) ? 0.00
                    : Double.valueOf(mymoney.card);
            tx_yue = TextUtils.isEmpty(mymoney.balance) ? 0.00
                    : Double.valueOf(mymoney.balance);
            if (!"store".equals(from)) {
                tv_yikatong_name.setText("" + one_card + "");
                tv_yikatong_tip.setText("享受星级会员折扣");
            }
            tv_txyue_name.setText("" + tx_yue + "");
            tv_txyue_tip.setText("享受星级会员折扣");

            resetYueChkState();
        }
    }

    /**
     * Keeps the coupon page in couponBuilder. No other code in this class reads that field.
     */
    public void MMyCashList(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            couponBuilder = (MCouponList) result.getData();
            Double.valueOf(price);
        }
    }
}
