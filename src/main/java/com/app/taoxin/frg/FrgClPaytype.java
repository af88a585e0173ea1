/*
 * Runs the payment screen for an order that already exists, reading the order's MV2PayInfo and a
 * few flags from the launching intent. Server requests load the user's balances and, outside the
 * "store" flow, a coupon list and a store member card; each response arrives in the callback named
 * in the request. The user can turn on balance sources (useCard, useMoney, useVip) or pick one
 * external channel (payType); calculateMoney compares the selected balances plus any coupon
 * against the total he_ji to decide which options stay lit and whether paying is enabled. The pay
 * button sends a to-pay request, and MStoreToPay then starts Alipay (payType 1) or WeChat (payType
 * 2), or opens the success page directly (payType 3 or 4). UnionPay results come back through
 * onActivityResult, and Alipay results through mHandler.
 */
package com.app.taoxin.frg;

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

import com.app.taoxin.AppConfig;
import com.app.taoxin.wxapi.WXPayEntryActivity;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.common.proto.MV2CheckResult;
import com.daltetia.common.proto.MV2PayInfo;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.FinishPay;
import com.daltetia.common.proto.api.GoodsCouponToPay;
import com.daltetia.common.proto.api.MyCashListRequest;
import com.daltetia.common.proto.api.MyMoneyRequest;
import com.daltetia.fx.proto.MStoreCard;
import com.daltetia.fx.proto.request.StoreCardRequest;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.act.MyCashCouponAct;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.daltetia.shoppingcar.support.DialogUtil;
import com.daltetia.shoppingcar.support.RsaSigner;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.sourceforge.simcpux.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FrgClPaytype extends BaseFrg implements Handler.Callback, View.OnClickListener, Runnable {
    protected static final int RQF_PAY = 1;
    public ImageView paytype_imgxianjinquan;
    public LinearLayout ll_yikatong, ll_tx_yue, ll_weixin, ll_zhifubao, ll_yinlian, ll_zh, ll_jh;
    public Button paytype_btnpay;
    public LinearLayout paytype_llayoutchoicetype;
    public TextView paytype_tvyuan, paytype_tvheji, paytype_tvonlinemoney,
            paytype_tvofflinemoney, paytype_tvxianjinquan, paytype_tvmy,
            paytype_tvmymoney, tv_yikatong_name, tv_yikatong_tip,
            tv_txyue_name, tv_txyue_tip, tv_yl_tip, tv_zfb_tip, tv_wx_tip;
    /**
     * Order id sent with the to-pay request and handed to the success page; create replaces the
     * intent value with mv2PayInfo.id.
     */
    protected String ids = "";
    protected FinishPay apiMFinish;
    protected GoodsCouponToPay apiMTopay, apiMStoreToPay;
    protected MyMoneyRequest apiMMymoney;
    protected MyCashListRequest apiMMyCashList;
    protected StoreCardRequest apiMGetStoreCard;
    protected ProgressDialog mProgress;
    /**
     * Coupon list from MMyCashList; it is only stored here, and the amounts come from the coupon
     * passed into disposeMsg.
     */
    protected MCouponList couponBuilder;
    /**
     * Coupon delivered through disposeMsg code 10000; its value is added into summoney by
     * calculateMoney.
     */
    protected MCoupon mCoupon;
    protected String price = "", offlineprice = "";
    protected String alltoatal = "";
    protected String userCouponId = "";
    protected String orderid, orderprice = "", shengPrice = "";
    protected String youhuiquan_money = "0";
    /**
     * Result of the to-pay request: its totalid and price become orderid and orderprice, which
     * feed the Alipay order string and the WeChat prepayId, and the whole object is passed to the
     * success page.
     */
    public MV2CheckResult builder;
    protected String storeId;
    public MV2PayInfo mv2PayInfo;
    public ImageView mImageView_youhuiquan1, mImageView_youhuiquan,
            mImageView_weixin, mImageView_yinlian, mImageView_zhifubao, mImageView_relayout_mymoney, iv_txyue, iv_yikatong, iv_yikatong_logo;
    public TextView mTextView_paytype_relayoutoffline,
            mTextView_paytype_relayoutonline;
    protected String from = "";
    public RelativeLayout paytype_relayoutmoney;
    public RelativeLayout paytype_relayoutxianjinquan;
    public RelativeLayout paytype_relayoutonline;
    public RelativeLayout paytype_relayoutoffline;
    public CheckBox paytype_chckboxmymoney;
    public TextView paytype_tvyuan_a;
    protected ItemCartHeadLayout head;
    protected boolean isOffline;
    public ImageView mImageView_paytype_relayoutmoney, mImageView_zh,
            iv_txyue_logo,
            iv_huiyuanka, iv_huiyuanka_logo, iv_wx_logo, iv_zfb_logo, iv_yinlian_logo, iv_zh_logo;
    public LinearLayout ll_others_paytype, ll_huiyuanka;
    /**
     * Delivery fee from the intent; it is subtracted from the displayed total the first time the
     * member card is selected.
     */
    protected double expresstotal = 0.0;// 配送费

    /**
     * The three use flags hold 0 or 1 and mark which balances count toward summoney; the click
     * handlers flip them with (flag * -1) + 1, so 0 becomes 1 and 1 becomes 0.
     */
    protected double useMoney = 0;
    protected double useCard = 0;
    protected double useVip = 0;
    /**
     * Chosen channel code, -1 for none: Alipay sets 1, WeChat 2, the balance row 3 and the member
     * card row 4; onZhClick and onJhClick reuse 3 and 4.
     */
    protected double payType = -1;
    /**
     * Mode string passed unchanged to the UnionPay plugin in handleMessage.
     */
    protected final String mMode = "00";
    protected ProgressDialog mLoadingDialog = null;
    protected String cardId;
    protected String mymoney;
    /**
     * Built in create with this fragment as its Callback, so messages posted by run() reach
     * handleMessage(Message) on the main thread.
     */
    protected Handler mHandler1 = null;
    /**
     * he_ji is the order total parsed from alltoatal; summoney is the sum of the selected balances
     * plus the coupon; one_card, tx_yue and vip_yue are balances parsed from server strings, with
     * empty strings read as 0.
     */
    protected Double he_ji = 0.0, summoney = 0.0, one_card = 0.0, tx_yue = 0.0, vip_yue = 0.0;
    public TextView tv_huiyuanka_name, tv_huiyuanka_tip, tv_zh_tip, tv_jh_tip;

    /**
     * Intent extra read before findVMethod; a value of 2 hides the ll_yikatong row.
     */
    Double type = 1.0;
    public TextView paytype_tv_vip, paytype_tv_btie;
    public ImageView mImageView_youhuiquan10, mImageView_youhuiquan11, mImageView_youhuiquan2, mImageView_jh, iv_jh_logo;
    public RelativeLayout paytype_relayout_vip, paytype_relayout_hbao;
    String area = "", onlyHongbaoAmount = "";
    public TextView paytype_tv_hbao_p;

    /**
     * Receives the Alipay result string that pay() posts from its worker thread with what == 1, so
     * the toasts, dialogs and navigation below run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 支付宝
            try {
                String result = (String) msg.obj;
                if (msg.what == 1) {
                    closeProgress();

                    DialogUtil.sendNotice("info", result);
                    try {
                        // Cuts out the text between "resultStatus={" and "};memo=". For
                        // "resultStatus={9000};memo={}" the start is 0 + 14 = 14 and the end is
                        // 18, which gives "9000". If either marker is missing, substring throws
                        // and the catch below shows the raw result in a dialog.
                        String resultStatus = result.substring(result.indexOf("resultStatus=") + "resultStatus={".length(), result.indexOf("};memo="));
                        if (resultStatus.equals("9000")) {
                            Toast.makeText(getActivity(),
                                    "",
                                    Toast.LENGTH_SHORT).show();
                            // On status 9000 this screen closes, the ConfirmOrderAct screen gets
                            // message 1001, and the success page opens with the order ids and from
                            // = 1.
                            finish();
                            FrameworkInit.executor.send("ConfirmOrderAct", 1001, "");
                            //跳转交易成功页
                            ActivityLauncher.startActivity(getContext(), FrgPaySuccess.class, TitleAct.class, "orderId", ids,"from", 1);

                        } else {
                            // 状态码为非9000
                            Toast.makeText(getActivity(),
                                    "",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Shown when the status cannot be parsed, so the user still sees what the
                        // SDK returned.
                        DialogUtil.showDialog(
                                getActivity(),
                                "",
                                result, R.drawable.infoicon);
                    }

                }

                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ;
    };

    @Override
    protected void create(Bundle savedInstanceState) {

        // Every field read below comes from the hosting activity's intent, so this fragment
        // depends on that activity supplying the extras.
        setId("FrgClPaytype");
        storeId = getActivity().getIntent().getStringExtra("storeId");
        userCouponId = getActivity().getIntent().getStringExtra("userCouponId") != null ? getActivity().getIntent().getStringExtra("userCouponId") : "";
        type = getActivity().getIntent().getDoubleExtra("type", 1);
        area = getActivity().getIntent().getStringExtra("area");
        onlyHongbaoAmount = getActivity().getIntent().getStringExtra("onlyHongbaoAmount");
        ids = getActivity().getIntent().getStringExtra("ids");
        price = getActivity().getIntent().getStringExtra("price");
        offlineprice = getActivity().getIntent().getStringExtra("offline");
        alltoatal = getActivity().getIntent().getStringExtra("alltotal");
        expresstotal = getActivity().getIntent().getDoubleExtra("expresstotal", 0.0);
        deliverExpressType = getActivity().getIntent().getIntExtra("deliverExpressType", -1);
        from = getActivity().getIntent().getStringExtra("from");
        // The "info" extra is required: the next lines read price, storeId and id from it without
        // a null check, and these replace the alltotal, storeId and ids extras read above.
        mv2PayInfo = (MV2PayInfo) getActivity().getIntent().getSerializableExtra("info");
        LoadingShow = true;
        // The layout must be set before findVMethod, and from and type must be read before it,
        // because findVMethod uses both to hide the ll_yikatong row.
        setContentView(R.layout.act_paytype);
        alltoatal = mv2PayInfo.price + "";
        storeId = mv2PayInfo.storeId;
        ids = mv2PayInfo.id;
        findVMethod();
        initView();
        loaddata();
        // The WeChat API and PayReq are created here; genPayReq fills and sends req only after the
        // asynchronous to-pay response arrives, so both already exist by then.
        msgApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(getActivity(), null);
        req = new com.tencent.mm.sdk.modelpay.PayReq();
        mHandler1 = new Handler(this);
    }

    /**
     * Sets up the header, the totals, and which external channels appear; it relies on findVMethod
     * having bound every view it touches.
     */
    public void initView() {
        head = (ItemCartHeadLayout) findViewById(com.daltetia.ouyulib.R.id.head);
        head.setTitle("");
        head.setLeftClickListener(this::onLeftClick);
        isOffline = getActivity().getIntent().getBooleanExtra("isOffline",
                true);
        paytype_tvyuan
                .setText(alltoatal.contains("") ? ""
                        + alltoatal : "" + alltoatal
                        + "");
        // Parses the total used in every comparison; an empty string gives 0.0, and "58.5" gives
        // 58.5.
        he_ji = TextUtils.isEmpty(alltoatal) ? 0.0 : Double.valueOf(alltoatal.replace("", "").trim());
        // Each external channel row is shown only when the matching CartHelper flag allows that
        // channel.
        ll_zhifubao.setVisibility(CartHelper.alipayOffered ? View.VISIBLE : View.GONE);
        ll_yinlian.setVisibility(CartHelper.unionPayOffered ? View.VISIBLE : View.GONE);
        ll_weixin.setVisibility(CartHelper.weChatPayOffered ? View.VISIBLE : View.GONE);
        paytype_tvheji
                .setText(alltoatal.contains("") ? ""
                        + alltoatal : "" + alltoatal + "");

        paytype_btnpay.setOnClickListener(this);
        paytype_relayoutxianjinquan.setOnClickListener(this);
        // The ll_zh and ll_jh rows are hidden here, so the user cannot reach their click handlers
        // while they stay hidden.
        ll_zh.setVisibility(View.GONE);
        ll_jh.setVisibility(View.GONE);

    }

    protected int deliverExpressType = -1;

    /**
     * Starts the data requests; each string argument names the callback method of this class that
     * handles the result. The "store" flow asks only for balances, with version 2.0, and creates
     * apiMStoreToPay; other flows create apiMTopay and also load coupons and the store card for
     * storeId.
     */
    public void loaddata() {
        if ("store".equals(from)) {
            apiMStoreToPay = ProtoFactory.createGoodsCouponToPay();
            apiMFinish = ProtoFactory.createFinishPay();
            apiMMymoney = ProtoFactory.createMyMoneyRequest();
            apiMMymoney.send(getActivity(), this, "MMyMoney", 2.0);
        } else {
            apiMTopay = ProtoFactory.createGoodsCouponToPay();
            apiMFinish = ProtoFactory.createFinishPay();
            apiMMymoney = ProtoFactory.createMyMoneyRequest();
            apiMMymoney.send(getActivity(), this, "MMyMoney", 1.0);
            apiMMyCashList = ProtoFactory.createMyCashListRequest();
            apiMMyCashList.send(getActivity(), this, "MMyCashList", 1.0)
                    .setPageNo(1).setCacheEnabled(true);
            apiMGetStoreCard = ProtoFactory.createStoreCardRequest();
            apiMGetStoreCard.sendRequest(getContext(), this, "MGetStoreCard", "", storeId);
        }
        // Run before any response arrives: every balance is still 0, so the balance logos start
        // unlit and the external channel logos start lit.
        resetYueChkState();
        resetOtherPayChkState();
    }

    /* 余额 */
    public void MMyMoney(ApiResult api) {
        // Nothing changes on an error code or empty data, so the balances stay 0 and their rows
        // cannot be toggled on (setToggleCheckedState requires a positive balance).
        if (api.getCode() == 0 && api.getData() != null) {
            MUserMoney builder = (MUserMoney) api.getData();
            one_card = TextUtils.isEmpty(builder.card) ? 0 : Double.valueOf(builder.card);
            tx_yue = TextUtils.isEmpty(builder.balance) ? 0 : Double.valueOf(builder.balance);
            // The ll_yikatong row is hidden in the "store" flow, so its labels are only filled
            // outside it.
            if (!"store".equals(from)) {
                tv_yikatong_name.setText("" + one_card + "");
                tv_yikatong_tip.setText("享受星级会员折扣");
            }
            tv_txyue_name.setText("" + tx_yue + "");
            tv_txyue_tip.setText("享受星级会员折扣");

            // Refreshes the logos now that the balances are known, lighting each one whose balance
            // is above 0.
            resetYueChkState();
        }
    }

    /* 现金券 */
    public void MMyCashList(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            couponBuilder = (MCouponList) api.getData();

            Double.valueOf(price);

        }
    }

    /* 商户会员卡 */
    public void MGetStoreCard(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MStoreCard info = (MStoreCard) api.getData();
            // A card without an id is treated as no card: the row stays hidden and vip_yue stays
            // 0.
            if (!TextUtils.isEmpty(info.id)) {
                cardId = info.id;
                // The member card row stays hidden when deliverExpressType is 1, even when a card
                // exists.
                if (deliverExpressType != 1) {
                    ll_huiyuanka.setVisibility(View.VISIBLE);
                }
                vip_yue = TextUtils.isEmpty(info.amount) ? 0 : Double.valueOf(info.amount);
                tv_huiyuanka_name.setText("商户会员卡余额" + vip_yue + "");
                tv_huiyuanka_tip.setText("享受星级会员折扣");

                resetYueChkState();
            }

        }
    }

    /**
     * 显示线上、线下支付金额
     */
    public void MGetTwoPrice(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MPayMixOrder builder = (MPayMixOrder) api.getData();
            // The online amount is the mixed-order price, minus mymoney when the balance is in
            // use. For price "30" and mymoney "12" the online row shows 18; for mymoney "40" the
            // result is below 0, so the online section and channel list are hidden.
            if (useMoney == 0) {
                if (Double.valueOf(builder.price) <= 0) {
                    paytype_relayoutonline.setVisibility(View.GONE);
                    paytype_llayoutchoicetype.setVisibility(View.GONE);
                    mTextView_paytype_relayoutonline.setVisibility(View.GONE);
                } else {
                    paytype_relayoutonline.setVisibility(View.VISIBLE);
                    paytype_llayoutchoicetype.setVisibility(View.VISIBLE);
                    mTextView_paytype_relayoutonline.setVisibility(View.VISIBLE);
                    paytype_tvonlinemoney.setText(CartHelper.formatPrice(Double.valueOf(builder.price)));
                }
            } else {
                if (Double.valueOf(builder.price) - Double.valueOf(mymoney) <= 0) {
                    paytype_relayoutonline.setVisibility(View.GONE);
                    paytype_llayoutchoicetype.setVisibility(View.GONE);
                    mTextView_paytype_relayoutonline.setVisibility(View.GONE);
                } else {
                    paytype_relayoutonline.setVisibility(View.VISIBLE);
                    paytype_llayoutchoicetype.setVisibility(View.VISIBLE);
                    mTextView_paytype_relayoutonline.setVisibility(View.VISIBLE);
                    paytype_tvonlinemoney.setText(CartHelper.formatPrice(Double.valueOf(builder.price) - Double.valueOf(mymoney)));
                }

            }


            // The offline amount is shown as the server's raw string, without formatting.
            paytype_tvofflinemoney.setText(builder.offline);

        }

    }

    /* 付款 */
    public void MStoreToPay(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            // Stores the order result before branching, because pay() and genPayReq read orderid
            // and orderprice from these fields.
            builder = (MV2CheckResult) api.getData();
            orderid = builder.totalid;
            orderprice = builder.price;

            // Alipay signs and opens the SDK on a worker thread; the WeChat branch first sets the
            // two static markers, then builds and sends the request.
            if (payType == 1) {
                pay();
            } else if (payType == 2) {
                WXPayEntryActivity.redirectType = 1;
                AppConfig.isWxPay = true;
                //微信
                genPayReq();
            } else if (payType == 3) {
                // Payment codes 3 and 4 need no external app, so the server's response already
                // finishes the payment, and the success page opens right away with the order info
                // and result.
                ActivityLauncher
                        .startActivity(
                                getActivity(),
                                FrgPaySuccess.class,
                                TitleAct.class,
                                "info",
                                mv2PayInfo,
                                "result",
                                builder);
                finish();
            } else if (payType == 4) {
                //会员卡
                ActivityLauncher
                        .startActivity(
                                getActivity(),
                                FrgPaySuccess.class,
                                TitleAct.class,
                                "info",
                                mv2PayInfo,
                                "result",
                                builder);
                finish();
            } else {
                // Reached when payType is -1 and the request was sent because a balance flag was
                // on.
                Toast.makeText(getActivity(), "请选择支付方式", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 订单完成 MFinishPay
     */
    public void MFinishPay(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            // Tells the order confirmation, order list, profile and goods detail screens about the
            // finished order, each through its own message code, before this screen closes.
            FrameworkInit.executor.send("ConfirmOrderAct", 1001, "");
            FrameworkInit.executor.send("OrderListFragment", 100, "");
            FrameworkInit.executor.send("FrgWode", 11, "");
            FrameworkInit.executor.send("FrgGoodsDetail", 103, null);
            ActivityLauncher.showToast((CharSequence) "", getContext());
            finish();
        }
    }



    void onLeftClick(View v) {
        finish();
    }

    /**
     * Flips useCard; setToggleCheckedState keeps it off when one_card is not above 0.
     */
    void onYikatongClick(View v) {
        setToggleCheckedState(iv_yikatong_logo, iv_yikatong, (useCard * -1) + 1,
                "useCard");
        if (iv_yikatong.isSelected()) {
            paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
        }

    }

    void onTxYueClick(View v) {


        // Choosing a balance clears any external channel, and its selection markers, so the two
        // kinds of payment are not combined.
        payType = -1;
        iv_zfb_logo.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        iv_wx_logo.setSelected(false);
        mImageView_weixin.setSelected(false);
        // The discount text is shown only when discountMoney is present and is not the literal
        // string "null".
        if (mv2PayInfo.discountMoney != null && !mv2PayInfo.discountMoney.equals("null") && !mv2PayInfo.discountMoney.equals("")) {
            paytype_tv_btie.setText("" + mv2PayInfo.discountMoney + "");
        } else {
            paytype_tv_btie.setText("");
        }
        setToggleCheckedState(iv_txyue_logo, iv_txyue, (useMoney * -1) + 1,
                "useMoney");

        // When the balance ends up selected, payType becomes 3 and the amount shows the total
        // minus the discount; for a total of 100 and a discount of 15, formatPrice receives 85.
        if (iv_txyue.isSelected()) {
            payType = 3;
            if (mv2PayInfo.discountMoney != null && !mv2PayInfo.discountMoney.equals("null") && !mv2PayInfo.discountMoney.equals("")) {
                paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal.replace("", "")) - Double.valueOf(mv2PayInfo.discountMoney)) + "");
            } else {
                paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
            }
        } else {
            paytype_tvyuan.setText("" + CartHelper.formatPrice(Double.valueOf(alltoatal.replace("", ""))) + "");
        }

    }




    /**
     * Works like onTxYueClick for the member card: it clears the external channel, toggles useVip,
     * and sets payType to 4 when the card ends up selected.
     */
    void onHuiyuankaClick(View v) {
        payType = -1;
        iv_zfb_logo.setSelected(false);
        mImageView_zhifubao.setSelected(false);
        iv_wx_logo.setSelected(false);
        mImageView_weixin.setSelected(false);
        paytype_tv_btie.setText("");
        setToggleCheckedState(iv_huiyuanka_logo, iv_huiyuanka, (useVip * -1) + 1,
                "useVip");
        if (iv_huiyuanka.isSelected()) payType = 4;
        // The free-delivery dialog is shown only on the first tap on this screen.
        if (firstShowMianWuLiu) {
            showMianWuLiuDialog();
            firstShowMianWuLiu = false;
        }
        // firstClickHuiyuanka alternates the displayed total: the first selecting tap shows the
        // total minus the delivery fee (100 - 8 = 92); the next tap shows the full total again and
        // resets the flag.
        if (firstClickHuiyuanka && iv_huiyuanka.isSelected()) {
            paytype_tvheji.setText("" + (Double.valueOf(alltoatal.replace("", "")) - expresstotal) + "");
            firstClickHuiyuanka = false;
        } else {
            paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
            firstClickHuiyuanka = true;
        }


    }

    /**
     * Picking Alipay clears the balance checkmarks and zeroes the balance and card flags directly,
     * without going through setToggleCheckedState, so calculateMoney is not run again here.
     */
    void onZhifubaoClick(View v) {
        iv_txyue.setSelected(false);
        iv_huiyuanka.setSelected(false);
        useMoney = 0;
        useVip = 0;
        paytype_tv_btie.setText("");

        // Channel code 1 is what MStoreToPay maps to the Alipay branch.
        SingleCheckPayType(iv_zfb_logo, mImageView_zhifubao, 1);
        if (iv_zfb_logo.isSelected()) {
            paytype_tvyuan
                    .setText(alltoatal.contains("") ? ""
                            + Double.valueOf(alltoatal.replace("", "")) + "" : "" + Double.valueOf(alltoatal) + "");
        }

    }

    void onWeixinClick(View v) {
        iv_txyue.setSelected(false);
        iv_huiyuanka.setSelected(false);
        useMoney = 0;
        useVip = 0;
        paytype_tv_btie.setText("");
        // Channel code 2 is what MStoreToPay maps to the WeChat branch.
        SingleCheckPayType(iv_wx_logo, mImageView_weixin, 2);
        if (iv_wx_logo.isSelected()) {
            paytype_tvyuan
                    .setText(alltoatal.contains("") ? ""
                            + Double.valueOf(alltoatal.replace("", "")) + "" : "" + Double.valueOf(alltoatal) + "");
        }

    }

    /**
     * Sets the same code 4 as the member card, so MStoreToPay treats this choice as the member
     * card branch.
     */
    void onJhClick(View v) {

        SingleCheckPayType(iv_jh_logo, mImageView_jh, 4);
        if (iv_jh_logo.isSelected()) {
            paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
        }

    }

    /**
     * Sets the same code 3 as the balance, so MStoreToPay treats this choice as the balance
     * branch.
     */
    void onZhClick(View v) {

        SingleCheckPayType(iv_zh_logo, mImageView_zh, 3);
        if (iv_zh_logo.isSelected()) {
            paytype_tvheji.setText("" + Double.valueOf(alltoatal.replace("", "")) + "");
        }
    }


    /**
     * Builds the Alipay order string, RSA-signs it with the CartHelper key, URL-encodes the
     * signature, and appends the signature and sign_type after the signed text, so the SDK
     * receives exactly the text that was signed plus those two fields.
     */
    private void pay() {
        try {
            Log.i("ExternalPartner", "onItemClick");
            String orderInfo = getNewOrderInfo();
            String sign = RsaSigner.sign(orderInfo,
                    CartHelper.alipayPrivateKey);
            sign = URLEncoder.encode(sign, "utf8");
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                    + getSignType();

            Log.i("ExternalPartner", "start pay");
            Log.i("info", "info = " + payInfo);
            // PayTask.pay blocks until the user finishes in the Alipay flow, so it runs off the
            // main thread and hands its result to mHandler as what == 1.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(
                            getActivity());
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo);
                    Log.i("info", "result = " + result);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            thread.start();

        } catch (Exception ex) {
            // A failure while building or signing the order string ends here with a toast, and no
            // payment starts.
            ex.printStackTrace();
            Toast.makeText(
                    getActivity(),
                    com.mdx.framework.R.string.remote_call_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    void closeProgress() {
        try {
            // The field is cleared after dismissing, so calling this again does nothing.
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean firstShowMianWuLiu = true, firstClickHuiyuanka = true;

    /**
     * Adds up the selected balances and the coupon value and compares the sum with he_ji. With
     * he_ji 100, tx_yue 60 selected and a 50 coupon, the sum is 110, which covers the order: every
     * channel is cleared and paying is enabled. With only the 60 balance, the sum falls short, so
     * paying is enabled only once a channel is chosen.
     */
    public void calculateMoney() {
        summoney = (useCard == 1 ? one_card : 0) + (useVip == 1 ? vip_yue : 0) +
                (useMoney == 1 ? tx_yue : 0) + (mCoupon != null ? Double.valueOf(mCoupon.value) : 0);
        if (summoney >= he_ji) {
            unEnablePayChkState();
            unEnableYueChkState();
            payEnable(true);
        } else {
            // When no channel is chosen and the balances fall short, the channel logos are lit
            // again so the user can pick one.
            if (payType == -1)
                resetOtherPayChkState();
            payEnable(payType != -1);
        }
    }

    /**
     * Handles the confirm button of the UnionPay result dialog: "success", in any case, opens the
     * success page with the stored order result and closes the activity; every result dismisses
     * the dialog.
     */
    public void onResultConfirmed(String result, final AlertDialog.Builder builder, DialogInterface dialog, int which) {

        if (result.equalsIgnoreCase("success")) {
            ActivityLauncher
                    .startActivity(
                            getActivity(),
                            FrgPaySuccess.class,
                            TitleAct.class,
                            "info",
                            mv2PayInfo,
                            "result",
                            this.builder);
            getActivity().finish();

        }
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent carries no pay_result, so the method returns without showing any dialog.
        if (data == null) {
            return;
        }
        String msg = "";
        // The UnionPay plugin reports "success", "fail" or "cancel" in this extra; any other value
        // keeps the default message.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            msg = "";
        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = "";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The raw result is passed on, so only onResultConfirmed decides whether to navigate.
        builder.setNegativeButton("", (dialog, which) -> onResultConfirmed(payResult, builder, dialog, which));
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.paytype_btnpay) {
            // Paying requires either an external channel or at least one balance flag.
            if (payType == -1 && useCard == 0 && useMoney == 0 && useVip == 0) {
                ActivityLauncher.showToast((CharSequence) "请选择支付方式", getContext());
                return;
            }
            ("store".equals(from) ? apiMStoreToPay : apiMTopay).send(getActivity(), this, "MStoreToPay", ids, payType);
            return;
        }
        if (v.getId() == R.id.paytype_relayoutxianjinquan) {
            // Opens the coupon picker; a coupon handed back through disposeMsg code 10000 is then
            // applied.
            startActivity(new Intent(getActivity(), MyCashCouponAct.class));
        }
    }

    /**
     * Builds the Alipay order string as key="value" pairs joined by &. total_fee comes from
     * orderprice parsed as a double, so "12.50" is written as 12.5. The notify URL is URL-encoded,
     * and it_b_pay is set to 1m.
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
        sb.append(URLEncoder.encode(CartHelper.mobilePayNotifyUrl));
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
     * Must name the same algorithm that RsaSigner uses in pay().
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Enables or disables the pay button and picks one of two colours to match.
     */
    public void payEnable(boolean enable) {
        paytype_btnpay.setEnabled(enable);
        paytype_btnpay.setBackgroundColor(enable ? getResources().getColor(com.daltetia.ouyu.R.color._A) : getResources().getColor(R.color._G5));
    }

    static void onConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Default channel state: no channel has a checkmark, and every channel logo is lit to show it
     * can be chosen.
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
    }

    /**
     * Unlights every channel, both checkmarks and logos; used when the balances cover the order
     * and before a new channel is selected.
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
    }

    /**
     * Keeps a balance logo lit only if that balance is in use; the ll_yikatong logo is left alone
     * in the "store" flow, where its row is hidden.
     */
    public void unEnableYueChkState() {
        iv_txyue_logo.setSelected(useMoney == 1);
        if (!"store".equals(from))
            iv_yikatong_logo.setSelected(useCard == 1);
        iv_huiyuanka_logo.setSelected(useVip == 1);
    }

    /**
     * Each checkmark follows its use flag, and each logo is lit when its balance is above 0.
     */
    public void resetYueChkState() {
        iv_txyue.setSelected(useMoney == 1);
        iv_txyue_logo.setSelected(tx_yue > 0);
        if (!"store".equals(from)) {
            iv_yikatong.setSelected(useCard == 1);
            iv_yikatong_logo.setSelected(one_card > 0);
        }

        iv_huiyuanka.setSelected(useVip == 1);
        iv_huiyuanka_logo.setSelected(vip_yue > 0);
    }

    /**
     * Enables paying, clears every channel, then selects the clicked channel under the given code.
     */
    public void SingleCheckPayType(ImageView img_bg, ImageView img, int type) {
        payEnable(true);
        unEnablePayChkState();
        setToggleOtherePayCheckedState(img_bg, img, type);
    }

    public void setToggleOtherePayCheckedState(ImageView img_bg, ImageView img, double type) {
        // A new code is stored and both images are lit. Choosing the same code again calls
        // resetOtherPayChkState, which restores the default look.
        if (payType != type) {
            payType = type;//选中
            img_bg.setSelected(true);
            img.setSelected(true);
        } else {
            resetOtherPayChkState();
        }
    }

    /**
     * Turning a balance on requires that balance to be above 0; otherwise the method returns
     * early, with no flag change and no recalculation. Turning it off clears the flag and the
     * discount text.
     */
    public void setToggleCheckedState(ImageView img_bg, ImageView img, double use, String tag) {
        if (use == 1) {
            switch (tag) {
                case "useCard":
                    if (one_card <= 0) {
                        return;
                    }
                    useCard = use;
                    break;
                case "useMoney":
                    if (tx_yue <= 0) {
                        return;
                    }
                    useMoney = use;
                    break;
                case "useVip":
                    if (vip_yue <= 0) {
                        return;
                    }
                    useVip = use;
                    break;
            }
            img.setSelected(true);
        } else {
            switch (tag) {
                case "useCard":
                    useCard = 0;
                    break;
                case "useMoney":
                    useMoney = 0;
                    break;
                case "useVip":
                    useVip = 0;
                    break;
            }
            paytype_tv_btie.setText("");
            img.setSelected(false);
        }
        // Recalculates, then refreshes the balance logos: if the sum covers he_ji, only the
        // balances in use stay lit; otherwise every balance above 0 is lit again.
        calculateMoney();
        if ((summoney) >= he_ji) {
            unEnableYueChkState();
        } else {
            resetYueChkState();
        }
    }

    private long genTimeStamp() {
        // Whole seconds since the epoch, as a string in req.timeStamp.
        return System.currentTimeMillis() / 1000;
    }

    private String genNonceStr() {
        Random random = new Random();
        // MD5 digest of a random whole number from 0 to 9999, used as the WeChat nonce.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Joins name=value& for each parameter in list order, appends "key=" and the key, and returns
     * the uppercased MD5. The list order therefore decides the signature, so genPayReq adds the
     * names in alphabetical order.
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
        sb.append("");//APP_KEY

        String appSign = MD5
                .getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }


    protected com.tencent.mm.sdk.modelpay.PayReq req;


    com.tencent.mm.sdk.openapi.IWXAPI msgApi;

    private void genPayReq() {
        // Records the paid order ids in CartHelper before the WeChat app opens.
        CartHelper.paidOrderIds = ids;
        req.appId = "";//APP_ID
        req.partnerId = "";//MCH_ID
        // Uses the order id from the to-pay response as the prepay id, so this must run only after
        // MStoreToPay has set orderid.
        req.prepayId = orderid;//PREPAY_ID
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

        // Signs the same six fields that req carries, so any field changed after this line would
        // no longer match the signature.
        req.sign = genAppSign(signParams);
        Log.e("signParams", signParams.toString());
        msgApi.registerApp("");
        msgApi.sendReq(req);
    }

    /**
     * Binds every view used by this class and wires the row click handlers; it must run after
     * setContentView and before initView, loaddata and every callback.
     */
    private void findVMethod() {
        head = (ItemCartHeadLayout) findViewById(com.daltetia.ouyulib.R.id.head);
        paytype_tvheji = (TextView) findViewById(R.id.paytype_tvheji);
        ll_yikatong = (LinearLayout) findViewById(R.id.ll_yikatong);
        tv_yikatong_name = (TextView) findViewById(R.id.tv_yikatong_name);
        tv_yikatong_tip = (TextView) findViewById(R.id.tv_yikatong_tip);
        iv_yikatong = (ImageView) findViewById(R.id.iv_yikatong);
        iv_yikatong_logo = (ImageView) findViewById(R.id.iv_yikatong_logo);
        paytype_tv_vip = (TextView) findViewById(R.id.paytype_tv_vip);
        paytype_tv_btie = (TextView) findViewById(R.id.paytype_tv_btie);
        mImageView_youhuiquan11 = (ImageView) findViewById(R.id.mImageView_youhuiquan11);
        paytype_relayout_vip = (RelativeLayout) findViewById(R.id.paytype_relayout_vip);
        // The ll_yikatong row is hidden in the "store" flow and when type is 2, and it gets no
        // click handler in the "store" flow.
        if ("store".equals(from)) {
            ll_yikatong.setVisibility(View.GONE);
        }
        if (type == 2) {
            ll_yikatong.setVisibility(View.GONE);
        }
        tv_txyue_name = (TextView) findViewById(R.id.tv_txyue_name);
        tv_txyue_tip = (TextView) findViewById(R.id.tv_txyue_tip);
        iv_txyue = (ImageView) findViewById(R.id.iv_txyue);
        ll_tx_yue = (LinearLayout) findViewById(R.id.ll_tx_yue);
        /* 现金券 */
        paytype_tvxianjinquan = (TextView) findViewById(R.id.paytype_tvxianjinquan);
        paytype_imgxianjinquan = (ImageView) findViewById(R.id.paytype_imgxianjinquan);
        paytype_relayoutxianjinquan = (RelativeLayout) findViewById(R.id.paytype_relayoutxianjinquan);
        /* 余额 */
        paytype_tvmy = (TextView) findViewById(R.id.paytype_tvmy);
        paytype_tvmymoney = (TextView) findViewById(R.id.paytype_tvmymoney);
        paytype_chckboxmymoney = (CheckBox) findViewById(R.id.paytype_chckboxmymoney);
        paytype_relayoutmoney = (RelativeLayout) findViewById(R.id.paytype_relayoutmoney);
        /* 线下 */
        paytype_tvyuan_a = (TextView) findViewById(R.id.paytype_tvyuan_a);
        paytype_tvofflinemoney = (TextView) findViewById(R.id.paytype_tvofflinemoney);
        paytype_relayoutoffline = (RelativeLayout) findViewById(R.id.paytype_relayoutoffline);
        /* 线上 */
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

        /* 现金券 */
        mImageView_youhuiquan1 = (ImageView) findViewById(R.id.mImageView_youhuiquan1);
        mImageView_youhuiquan = (ImageView) findViewById(R.id.mImageView_youhuiquan);
        mImageView_paytype_relayoutmoney = (ImageView) findViewById(R.id.mImageView_relayout_mymoney);
        /* 线下 */
        mTextView_paytype_relayoutoffline = (TextView) findViewById(R.id.mTextView_paytype_relayoutoffline);
        /* 线上 */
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

        paytype_relayout_hbao = (RelativeLayout) findViewById(R.id.paytype_relayout_hbao);
        mImageView_youhuiquan10 = (ImageView) findViewById(R.id.mImageView_youhuiquan10);
        paytype_tv_hbao_p = (TextView) findViewById(R.id.paytype_tv_hbao_p);


        if (!"store".equals(from))
            ll_yikatong.setOnClickListener(this::onYikatongClick);

        // Fills the VIP and red packet rows from mv2PayInfo, so create must have read the "info"
        // extra first.
        useVip();

        ll_tx_yue.setOnClickListener(this::onTxYueClick);
        ll_huiyuanka.setOnClickListener(this::onHuiyuankaClick);
        ll_zhifubao.setOnClickListener(this::onZhifubaoClick);
        ll_weixin.setOnClickListener(this::onWeixinClick);
        ll_jh.setOnClickListener(this::onJhClick);
        ll_zh.setOnClickListener(this::onZhClick);

    }

    /**
     * User levels 3, 4 and 5 get the VIP text and every other level the regular one; the red
     * packet row appears only when mv2PayInfo.redpack is set.
     */
    public void useVip() {


        if (mv2PayInfo.userlevel != null && (mv2PayInfo.userlevel == 3 || mv2PayInfo.userlevel == 4 || mv2PayInfo.userlevel == 5)) {
            paytype_tv_vip.setText("VIP会员 尊享最高优惠");
        } else {
            paytype_tv_vip.setText("普通用户 升级VIP会员享最高优惠");
        }


        if (mv2PayInfo.redpack != null) {
            mImageView_youhuiquan10.setVisibility(View.VISIBLE);
            paytype_relayout_hbao.setVisibility(View.VISIBLE);
            paytype_tv_hbao_p.setText("" + mv2PayInfo.redpack + "");
        } else {
            mImageView_youhuiquan10.setVisibility(View.GONE);
            paytype_relayout_hbao.setVisibility(View.GONE);
        }
    }

    @Override
    public void disposeMsg(int Msg, Object obj) {
        // Code 10000 applies a picked coupon: it stores the coupon, shows its value, and
        // recalculates whether the balances plus the coupon cover the total.
        if (Msg == 10000) {
            if (obj != null && obj instanceof MCoupon) {
                mCoupon = (MCoupon) obj;
            }
            userCouponId = mCoupon.id;
            paytype_tvxianjinquan.setText(((MCoupon) obj).value + "");
            youhuiquan_money = ((MCoupon) obj).value;
            calculateMoney();
        }
        // Code 1001 closes this screen, and code 1005 opens the success page with the latest
        // to-pay result.
        if (Msg == 1001) {
            finish();
        }

        if (Msg == 1005) {
            ActivityLauncher.startActivity(getActivity(), FrgPaySuccess.class, TitleAct.class, "info", mv2PayInfo, "result", builder);
        }
    }


    @Override
    public boolean handleMessage(Message message) {
        // Uses the message text as the UnionPay transaction number: a non-empty value starts the
        // plugin in mMode, whose result comes back in onActivityResult, and an empty value shows
        // an alert instead.
        if (mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
        if (message.obj != null && ((String) message.obj).length() != 0) {
            String tn = (String) message.obj;
            String mode = mMode;

            com.unionpay.UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class,
                    null, null, tn, mode);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage("");
            builder.setNegativeButton("", FrgClPaytype::onConfirmClick);
            builder.create().show();
        }
        // Returning false lets the Handler also run its own handleMessage after this one.
        return false;
    }

    @Override
    public void run() {

        // Posts orderid to mHandler1, so the UnionPay launch in handleMessage runs on the main
        // thread even when this runs on another thread.
        String orderId = orderid;
        Message msg = mHandler1.obtainMessage();
        msg.obj = orderId;
        mHandler1.sendMessage(msg);
    }

    /**
     * Shows the free-delivery notice with one button that dismisses it; tapping outside also
     * dismisses it.
     */
    public void showMianWuLiuDialog() {
        Dialog mDialog = new Dialog(getContext(), R.style.MyDialog);
        mDialog.setContentView(R.layout.dialog_mian_wuliu);
        mDialog.setCanceledOnTouchOutside(true);
        TextView tv_queding = (TextView) mDialog.findViewById(R.id.tv_queding);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    int startpay(Activity mParent, String orderId, int aMode) {
        return 0;
    }
}
