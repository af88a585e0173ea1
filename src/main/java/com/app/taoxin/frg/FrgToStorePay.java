/*
 * Runs an in-store payment screen where the user types a total spend and, optionally, an amount
 * excluded from discounts, and a chain of server calls works out what is left to pay. Each edit
 * sends a discount calculation. Its handler derives the store discount and, while something is
 * still owed, asks for the user's coupons. The first coupon is applied through calculateSumMoney,
 * which asks for union coupons, and that handler sets the final amount and requests VIP info. The
 * amounts live in shared fields that each callback overwrites in turn, so the button shows the
 * figure from the last callback that set it. Submitting either creates a zero-payment order
 * directly or opens the payment screen with these values.
 */
package com.app.taoxin.frg;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.taoxin.provider.StoreDirectOrderSource;
import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreDirectOrder;
import com.daltetia.common.proto.MUnionCouponDiscountList;
import com.daltetia.common.proto.MVipDiscount;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MDirectOrderExt;
import com.daltetia.fx.proto.MShareRedpacket;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.request.CalcDirectOrder;
import com.daltetia.fx.proto.request.CreateDirectOrder;
import com.daltetia.fx.proto.request.StoreDetailApi;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 到店付款
 */
public class FrgToStorePay extends BaseFrg {

    /**
     * Paged list of this store's direct orders; its source and formatter are set and it is
     * reloaded at the end of loaddata.
     */
    public MPageListView mPageListView;

    public View v_divider_12;
    public TextView tv_manjian;
    public TextView tv_orderjian;
    public View v_divider_13;
    public Button btn_submit;
    public LinearLayout ll_noyouhui;
    public ImageView iv_open_close;
    public LinearLayout ll_daijinquan;
    public EditText et_vip_money;
    public LinearLayout ll_manjian;
    public LinearLayout ll_new_user;
    public EditText et_money;
    public TextView tv_manjian_tip;
    public LinearLayout ll_foliquan_dkou;
    public TextView tv_foliquan_num;
    public TextView tostorepay_tv_schao;
    public TextView tv_new_user_tip;
    /**
     * Store id read from the launching intent's "mid" extra; it is sent with every store,
     * calculation, coupon and order request.
     */
    private String mid;
    /**
     * Created in findVMethod; shown before each calculation request and dismissed by whichever
     * callback ends the chain.
     */
    private ProgressDialog progressDialog;
    /**
     * Created once in loaddata and reused by both text watchers for every recalculation.
     */
    private CalcDirectOrder apiMCalcDirectOrder;
    protected CreateDirectOrder apiMCreateDirectOrder;
    private List<MStoreDirectOrder> mStoreDirectOrderList;
    /**
     * Holds the "total" returned by the calculation call; MCalcDirectOrder compares it with the
     * typed amount to find the store discount.
     */
    private Double sumMoney = 0.0;//计算总金额
    private Double vipMoney = 0.0;//不参与优惠的金额
    /**
     * String form of vipMoney, starting at "0.0". It goes to the calculation request, is added
     * back into finalPayMoney and is passed on at submit. Double.valueOf is called on it in
     * several places, so it has to stay a parseable number.
     */
    private String fixed = "0.0";//不参与优惠的金额
    /**
     * Coupons from the last non-empty coupon response. It starts empty, and showYouHuiList reads
     * it by index 0 to 3.
     */
    private List<MCoupon> list = new ArrayList<>();
    /**
     * Face value of the selected coupon, passed to calculateSumMoney; 0 when the no-coupon row is
     * chosen.
     */
    private Double needToSub = 0.0;//需要抵扣的
    public TextView tv_man;
    public TextView tv_jian;
    public TextView tv_need_sub;
    public RelativeLayout rl_dianpu_youhui;
    public TextView tv_youhui_info;
    public LinearLayout ll_youhui_list;

    /**
     * True while the coupon rows are collapsed; the store-offer row click flips it after each show
     * or hide.
     */
    private boolean openOrCloseCouponList = true;
    /**
     * Amount still owed after store discounts, coupon, red packet and union coupons, not counting
     * the non-discountable part.
     */
    private Double finalToPayMoney = 0.0;//最终应付
    /**
     * finalToPayMoney plus fixed. This is the figure on the button, and at submit it decides
     * whether an order is created directly (0 or less) or the payment screen opens.
     */
    private Double finalPayMoney = 0.0;//最终支付
    /**
     * userCouponId of the chosen coupon, or empty when none is chosen; sent with the order.
     */
    private String userCouponId = "";//优惠券id
    public TextView tv_to_store_pay_num;
    public TextView tv_show_recent;
    /**
     * Typed amount minus the server's total, worked out in MCalcDirectOrder; typed 100 with a
     * total of 70 gives 30.
     */
    private Double storeHuoDongMoney = 0.0;//满减和直降的数额
    /**
     * 0 until a positive red packet arrives; subtracted in both MCalcDirectOrder and
     * calculateSumMoney.
     */
    private Double redPacketMoney = 0.0;//红包金额
    /**
     * Empty means none, which submit turns into null for the direct order.
     */
    private String redPacketId = "";//红包id
    /**
     * Ids of all returned union coupons, each followed by a comma, or empty when none apply.
     */
    private String unionCouponId = "";
    public ImageView youhui_line;
    public RelativeLayout rl_manjian_info;
    public LinearLayout ll_red_packet;
    public TextView tv_red_packet_amount;

    /**
     * Binds every view field, sets the toggle icon's first tag, wires the store-offer row that
     * expands the coupon rows, and creates the progress dialog. It must run before loaddata, which
     * uses these fields.
     */
    private void findVMethod() {
        et_money = (EditText) findViewById(R.id.et_money);
        v_divider_12 = findViewById(R.id.v_divider_12);
        tv_manjian = (TextView) findViewById(R.id.tv_manjian);
        tv_orderjian = (TextView) findViewById(R.id.tv_order_jian);
        tv_daijinquan = (TextView) findViewById(R.id.tv_daijinquan);
        v_divider_13 = findViewById(R.id.v_divider_13);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        ll_noyouhui = (LinearLayout) findViewById(R.id.ll_noyouhui);
        iv_open_close = (ImageView) findViewById(R.id.iv_open_close);
        ll_daijinquan = (LinearLayout) findViewById(R.id.ll_daijinquan);
        et_vip_money = (EditText) findViewById(R.id.et_vip_money);
        ll_manjian = (LinearLayout) findViewById(R.id.ll_manjian);
        ll_new_user = (LinearLayout) findViewById(R.id.ll_new_user);
        tv_manjian_tip = (TextView) findViewById(R.id.tv_manjian_tip);
        ll_foliquan_dkou = (LinearLayout) findViewById(R.id.ll_foliquan_dkou);
        tv_foliquan_num = (TextView) findViewById(R.id.tv_foliquan_num);
        tostorepay_tv_schao = (TextView) findViewById(R.id.tostorepay_tv_schao);
        tv_new_user_tip = (TextView) findViewById(R.id.tv_new_user_tip);
        // onToggleYouhuiClick casts this tag to Boolean, so it must be set before the first click;
        // false means the no-discount section is hidden.
        iv_open_close.setTag(false);
        rl_manjian_info = (RelativeLayout) findViewById(R.id.rl_manjian_info);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_jian = (TextView) findViewById(R.id.tv_jian);
        tv_need_sub = (TextView) findViewById(R.id.tv_need_sub);
        rl_dianpu_youhui = (RelativeLayout) findViewById(R.id.rl_dianpu_youhui);
        tv_youhui_info = (TextView) findViewById(R.id.tv_youhui_info);
        ll_youhui_list = (LinearLayout) findViewById(R.id.ll_youhui_list);
        youhui_line = (ImageView) findViewById(R.id.youhui_line);
        ll_red_packet = (LinearLayout) findViewById(R.id.ll_red_packet);
        tv_red_packet_amount = (TextView) findViewById(R.id.tv_red_packet_amount);
        rl_dianpu_youhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening re-runs showYouHuiList, which marks the first coupon chosen again and
                // recomputes the amount, so reopening resets any earlier choice.
                if (openOrCloseCouponList) {
                    ll_youhui_list.setVisibility(View.VISIBLE);
                    showYouHuiList(list);
                } else {
                    ll_youhui_list.setVisibility(View.GONE);
                }
                openOrCloseCouponList = !openOrCloseCouponList;
            }
        });
        tv_to_store_pay_num = (TextView) findViewById(R.id.tv_to_store_pay_num);
        tv_show_recent = (TextView) findViewById(R.id.tv_show_recent);
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("等待中...");
    }

    private void initView() {
        findVMethod();
    }

    /**
     * A false tag shows the no-discount section and hides the divider, a true tag does the
     * reverse, and each swaps the icon before the tag is inverted.
     */
    final void onToggleYouhuiClick(View v) {
        if ((Boolean) iv_open_close.getTag()) {
            v_divider_13.setVisibility(View.VISIBLE);
            ll_noyouhui.setVisibility(View.GONE);
            iv_open_close.setImageResource(R.drawable.hlj_ic_jia_n);
        } else {
            v_divider_13.setVisibility(View.GONE);
            ll_noyouhui.setVisibility(View.VISIBLE);
            iv_open_close.setImageResource(R.drawable.hlj_ic_jian_n);
        }
        iv_open_close.setTag(!((Boolean) iv_open_close.getTag()));
    }

    public TextView tv_daijinquan;

    /**
     * Opens the coupon screen in a titled activity; nothing here reads a result back.
     */
    final void onDaijinquanClick(View v) {
        ActivityLauncher.startActivity(getContext(), FrgFxYouhuiquan.class, TitleAct.class, "title", "代金券");
    }

    final void onSubmitClick(View v) {
        // Stops when no amount is typed or the owed amount is negative; the non-short-circuit |
        // evaluates both sides either way.
        if (TextViewUtil.checkEmpty(et_money) | finalToPayMoney < 0) {
            return;
        }
        // With nothing to pay (for example finalToPayMoney 0 and fixed "0.0"), the order is
        // created at once, answered by MCreateDirectOrder, with fixed numeric arguments; an empty
        // red packet id is sent as null.
        if (finalPayMoney <= 0) {
            ProtoFactory.createDirectOrderApi().load(getContext(), this, "MCreateDirectOrder", this.mid, "0", fixed, 1.0, 0.0, 0.0, -1.0, userCouponId, TextUtils.isEmpty(redPacketId) ? null : redPacketId, unionCouponId);
        } else {
            // Otherwise the payment screen gets the store, the typed amount, the formatted
            // finalPayMoney as both total and price, and the chosen ids as extras.
            ActivityLauncher.startActivity(getContext(), FrgToStorePayAct.class, NoTitleAct.class,
                    "title", "支付",
                    "storeId", mid,
                    "inputprice", et_money.getText().toString().trim(),
                    "alltotal", "" + CartHelper.formatPrice(finalPayMoney),
                    "price", "" + CartHelper.formatPrice(finalPayMoney),
                    "fixed", fixed,
                    "userCouponId", userCouponId,
                    "redPacketId", redPacketId,
                    "unioncouponid", unionCouponId);
        }
    }

    /**
     * Store detail request made in loaddata; its callback MStoreDetail sets the header title.
     */
    private StoreDetailApi apiMStoreDetail;
    /**
     * Order count from the intent's "directToStorePaySum" extra, 0 if absent, shown in
     * tv_to_store_pay_num.
     */
    private int directToStorePaySum;

    // 计算优惠结果
    public void MCalcDirectOrder(ApiResult api) {
        // Callback of the calculation request, named by the string passed to sendRequest. Only a
        // zero code with data and a non-empty msg is handled; msg is JSON with optional "total",
        // "newCut", and "fullValue" and "fullCut" keys.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            if (!TextUtils.isEmpty(ret.msg)) {
                JSONObject obj = JSON.parseObject(ret.msg);
                if (obj.containsKey("total")) {
                    sumMoney = obj.getDouble("total");
                    // The store discount is the gap between what was typed and the server's total,
                    // with et_money parsed again here.
                    storeHuoDongMoney = Double.valueOf(et_money.getText().toString()) - sumMoney;
                    // Rounds to cents: a total of 70 minus a red packet of 5 gives 65.0.
                    finalToPayMoney = Math.round((sumMoney - redPacketMoney) * 100) / 100.0;
                    // Nothing left to pay: the chain ends here without coupon lookups, the button
                    // shows only the non-discountable part, and the dialog closes.
                    if (finalToPayMoney <= 0) {
                        finalToPayMoney = 0.0;
                        try {
                            // If fixed does not parse, the exception is printed and finalPayMoney
                            // keeps its previous value.
                            finalPayMoney = finalToPayMoney + Double.valueOf(fixed);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        btn_submit.setText("确认支付   ￥" + CartHelper.formatPrice(finalPayMoney));
                        btn_submit.setEnabled(true);
                        progressDialog.dismiss();
                    } else {
                        // Coupons are asked for against the discountable amount after store
                        // discounts: typed 100, fixed 20 and a store discount of 30 give 50.
                        ProtoFactory.createSelectMyCouponListApi().load(getContext(), this, "MSelectMyCouponList", mid, (Double.valueOf(et_money.getText().toString()) - Double.valueOf(fixed) - storeHuoDongMoney) + "");
                        // This replaces the rounded value above with an unrounded one that also
                        // takes off fixed. With the same numbers and a red packet of 5 it is 70 -
                        // 20 - 5 = 45, and the union-coupon lookup in MSelectMyCouponList sends
                        // this value when no coupons come back.
                        finalToPayMoney = Double.valueOf(et_money.getText().toString()) - Double.valueOf(fixed) - storeHuoDongMoney - redPacketMoney;
                    }
                }
                // The new-user reduction row is shown only when the response has "newCut", with
                // the amount shown as received.
                if (obj.containsKey("newCut")) {
                    tv_new_user_tip.setText("示例优惠新用户  下单立减" + obj.get("newCut") + "元");
                    ll_new_user.setVisibility(View.VISIBLE);
                } else {
                    ll_new_user.setVisibility(View.GONE);
                }
                // The full-reduction row needs both keys; fullValue 100 and fullCut 10 show the
                // threshold tip and "-￥10".
                if (obj.containsKey("fullValue") && obj.containsKey("fullCut")) {
                    tv_manjian_tip.setText("满" + obj.get("fullValue") + "元立减" + obj.get("fullCut") + "元");
                    tv_manjian.setText("-￥" + obj.get("fullCut"));
                    ll_manjian.setVisibility(View.VISIBLE);
                } else {
                    ll_manjian.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Callback for the zero-payment path. On success it sends message 107 through the framework
     * executor under this class's name, toasts and closes this screen; disposeMsg also finishes on
     * 107. The returned order object is not read further.
     */
    public void MCreateDirectOrder(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MDirectOrderExt ext = (MDirectOrderExt) api.getData();
            FrameworkInit.executor.send("FrgToStorePay", 107, null);
            ActivityLauncher.showToast("支付完成", getContext());
            finish();
        }
    }

    /**
     * Requested once from loaddata. A kept red packet only affects amounts computed after it
     * arrives, since MCalcDirectOrder and calculateSumMoney read redPacketMoney when they run.
     */
    public void MMyShareRedpacket(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MShareRedpacket redpacket = (MShareRedpacket) api.getData();
            // Only a positive red packet is kept (money is empty when none is held). Otherwise
            // redPacketMoney stays 0 and redPacketId stays empty, so submit sends null.
            if (!TextUtils.isEmpty(redpacket.money) && Double.valueOf(redpacket.money) > 0) {
                ll_red_packet.setVisibility(View.VISIBLE);
                redPacketMoney = Double.valueOf(redpacket.money);
                tv_red_packet_amount.setText("-￥" + redPacketMoney);
                redPacketId = redpacket.id;// 红包返回
            }
        }
    }

    //查询优惠券
    public void MSelectMyCouponList(ApiResult api) {
        // Coupons for the amount sent from MCalcDirectOrder. A non-empty list shows the
        // store-offer row, labels the first coupon and fills the rows; showYouHuiList then applies
        // that coupon through calculateSumMoney, which carries the chain on.
        if (api.getCode() == 0 && api.getData() != null) {
            MCouponList couponList = (MCouponList) api.getData();
            if (couponList.list.size() > 0) {
                list = couponList.list;
                youhui_line.setVisibility(View.VISIBLE);
                rl_dianpu_youhui.setVisibility(View.VISIBLE);
                showDefaultCoupon(couponList.list.get(0));//默认选中第一张优惠券
                showYouHuiList(list);
                progressDialog.dismiss();
            } else {
                // No coupons: go straight to union coupons with the current owed amount, skipping
                // calculateSumMoney.
                com.daltetia.fx.proto.ProtoFactory.createGetUserUnionCouponInfo()
                        .load(getActivity(), this, "V2MUserUnionCouponInfo", mid, finalToPayMoney + "");
            }
        } else {
            // On failure the coupon row is hidden, the dialog is dismissed and the chain goes on to
            // the union-coupon lookup with the current payable amount.
            rl_dianpu_youhui.setVisibility(View.GONE);
            progressDialog.dismiss();
            com.daltetia.fx.proto.ProtoFactory.createGetUserUnionCouponInfo()
                    .load(getActivity(), this, "V2MUserUnionCouponInfo", mid, finalToPayMoney + "");
        }
    }

    /**
     * Sets the header title to the store's title; a failed response leaves it unchanged.
     */
    public void MStoreDetail(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MStore mStore = (MStore) api.getData();
            mHeadlayout.setTitle(mStore.title);
        }
    }

    /**
     * Last step of the chain, requested with finalPayMoney. A non-null oilFull other than 1 shows
     * tostorepay_tv_schao, while null or 1 hides it.
     */
    public void V2MUserStoreVipInfo(ApiResult tag) {
        if (tag.getCode() == 0 && tag.getData() != null) {
            MVipDiscount discount = (MVipDiscount) tag.getData();
            if (discount.oilFull != null) {
                if (discount.oilFull != 1) {
                    tostorepay_tv_schao.setVisibility(View.VISIBLE);
                } else {
                    tostorepay_tv_schao.setVisibility(View.GONE);
                }
            } else {
                tostorepay_tv_schao.setVisibility(View.GONE);
            }
        }
    }

    //使用联合优惠券
    public void V2MUserUnionCouponInfo(ApiResult tag) {
        // Only code 0 is handled, and the dialog is closed before the amounts are settled.
        if (tag.getCode() == 0) {
            MUnionCouponDiscountList unionCouponList = (MUnionCouponDiscountList) tag.getData();
            progressDialog.dismiss();
            if (unionCouponList.list.size() > 0) {
                StringBuilder builder = new StringBuilder();
                // Every id gets a trailing comma, so ids 7 and 9 give "7,9,".
                for (int i = 0; i < unionCouponList.list.size(); i++) {
                    builder.append(unionCouponList.list.get(i).id + ",");
                }
                unionCouponId = builder.toString();
                ll_foliquan_dkou.setVisibility(View.VISIBLE);
                tv_foliquan_num.setText(Html.fromHtml("实物价值<font color='#ff0000'> ¥" + unionCouponList.total + "</font>"));
                // Union coupons that cover the rest clamp the owed amount to 0, leaving only fixed
                // to pay.
                if (Double.valueOf(finalToPayMoney) - Double.valueOf(unionCouponList.total) <= 0) {
                    try {
                        finalToPayMoney = 0.0;
                        finalPayMoney = finalToPayMoney + Double.valueOf(fixed);
                        btn_submit.setText("确认支付   ￥" + CartHelper.formatPrice(finalPayMoney));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Otherwise subtract and round to cents: 45 owed minus a union total of 12.5
                    // gives 32.5, and with fixed 20 the button shows 52.5.
                    finalToPayMoney = Math.round((Double.valueOf(finalToPayMoney) - Double.valueOf(unionCouponList.total)) * 100) / 100.0;
                    try {
                        finalPayMoney = finalToPayMoney + Double.valueOf(fixed);
                        btn_submit.setText("确认支付   ￥" + CartHelper.formatPrice(finalPayMoney));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // No union coupons: ids from an earlier round are cleared so they are not sent,
                // and the owed amount plus fixed is paid.
                unionCouponId = "";
                try {
                    finalPayMoney = finalToPayMoney + Double.valueOf(fixed);
                    btn_submit.setText("确认支付   ￥" + CartHelper.formatPrice(finalPayMoney));
                    ll_foliquan_dkou.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // VIP info is asked for with the final amount, then the button is re-enabled on both
            // branches.
            com.daltetia.fx.proto.ProtoFactory.createGetUserStoreVipInfo().load(getActivity(), this, "V2MUserStoreVipInfo", mid, finalPayMoney + "");
            btn_submit.setEnabled(true);
        }
    }

    /**
     * 计算最终应付款
     */
    public void calculateSumMoney(Double subValue) {
        // The non-discountable part, coupon value, store discount and red packet are all taken from
        // the typed total. For example, 100 - 20 - (10 + 15 + 5) gives 50.
        Double realPay = Double.valueOf(et_money.getText().toString()) - Double.valueOf(fixed) - (subValue + storeHuoDongMoney + redPacketMoney);
        // Positive remainder: round to cents and go on to union coupons, whose callback sets
        // finalPayMoney and the button.
        if (realPay > 0) {
            finalToPayMoney = Math.round((realPay) * 100) / 100.0;
            com.daltetia.fx.proto.ProtoFactory.createGetUserUnionCouponInfo()
                    .load(getActivity(), this, "V2MUserUnionCouponInfo", mid, finalToPayMoney + "");
        } else {
            // Discounts cover everything, so union coupons are not looked up, earlier union ids
            // are cleared, and only fixed remains to pay.
            unionCouponId = "";
            ll_foliquan_dkou.setVisibility(View.GONE);
            btn_submit.setEnabled(true);
            try {
                finalToPayMoney = 0.0;
                finalPayMoney = finalToPayMoney + Double.valueOf(fixed);
                btn_submit.setText("确认支付   ￥" + CartHelper.formatPrice(finalPayMoney));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the store id and order count from the intent, binds views, then starts loading before
     * the base class create runs.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_to_store_pay);
        mid = getActivity().getIntent().getStringExtra("mid");
        directToStorePaySum = getActivity().getIntent().getIntExtra("directToStorePaySum", 0);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    /**
     * Message 107 closes this screen; the case falls through to default, which only breaks.
     */
    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 107:
                finish();
            default:
                break;
        }
    }


    /**
     * Starts the store detail and red packet requests, installs the two input watchers and button
     * handlers, and loads the order list. Nothing is calculated until the user types an amount.
     */
    public void loaddata() {
        apiMStoreDetail = com.daltetia.fx.proto.ProtoFactory.createStoreDetailApi();
        apiMStoreDetail.execute(getContext(), this, "MStoreDetail", mid);
        apiMCalcDirectOrder = com.daltetia.fx.proto.ProtoFactory.createCalcDirectOrder();
        com.daltetia.fx.proto.ProtoFactory.createMyShareRedpacketApi().load(getContext(), this, "MMyShareRedpacket");// 获取红包
        iv_open_close.setOnClickListener(this::onToggleYouhuiClick);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty, non-zero edit sends a fresh calculation with the current fixed
                // and shows the dialog; the callback chain then rewrites the amounts.
                if (!TextViewUtil.checkEmpty(et_money)) {
                    try {
                        // A zero amount disables submit without asking the server.
                        if (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) == 0) {
                            btn_submit.setText("确认支付   ￥0.0");
                            btn_submit.setEnabled(false);
                        } else {
                            btn_submit.setEnabled(true);
                            apiMCalcDirectOrder.sendRequest(getContext(), FrgToStorePay.this, "MCalcDirectOrder", mid, editable.toString(), fixed);
                            progressDialog.show();
                        }
                    } catch (Exception e) {
                        // Text that does not parse as a number is cleared; setText here re-enters
                        // this watcher with empty text, which takes the else branch.
                        Toast.makeText(getActivity(), "请正确输入金额", Toast.LENGTH_LONG).show();
                        et_money.setText("");
                        et_money.setHint("消费总额");
                    }
                } else {
                    // Emptying the total clears the non-discountable field and disables submit.
                    et_vip_money.setText("");
                    btn_submit.setText("确认支付   ￥0.0");
                    btn_submit.setEnabled(false);
                }
            }
        });

        // Watcher on the non-discountable amount, which is kept no larger than the total.
        et_vip_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The total has to be entered first; input here is discarded and focus moves to
                // the total.
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    et_money.requestFocus();
                    editable.clear();
                    return;
                }
                btn_submit.setEnabled(false);
                // Empty text or a leading dot counts as 0 and re-enables submit. Other text is
                // parsed, and submit stays disabled until a later callback enables it.
                if ((TextUtils.isEmpty(editable.toString()) | editable.toString().startsWith("."))) {//为空或以点开头时按0计算
                    vipMoney = 0.0;
                    btn_submit.setEnabled(true);
                } else {
                    vipMoney = Double.valueOf(editable.toString());
                }
                // If the amount is too large, the last typed character is dropped, then a dot left
                // at the end, and the text is parsed again. With a total of 50, "50.5" becomes
                // "50." and then "50", so vipMoney is 50. Each delete on the editable re-enters
                // this watcher.
                if (Double.valueOf(et_money.getText().toString().trim()) < vipMoney) {
                    editable.delete(editable.length() - 1, editable.length());
                    if (editable.length() > 0 && String.valueOf(editable.charAt(editable.length() - 1)).equals(".")) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                    if (editable.length() > 0) {
                        vipMoney = Double.valueOf(editable.toString());
                    } else {
                        vipMoney = 0.0;
                    }
                    ActivityLauncher.showToast("不可优惠金额不可大于消费总额", getContext());
                }
                // fixed is updated before the request so the calculation and every later amount
                // use the new split.
                fixed = vipMoney.toString();
                apiMCalcDirectOrder.sendRequest(getContext(), FrgToStorePay.this, "MCalcDirectOrder", mid, et_money.getText().toString(), fixed);
                progressDialog.show();
            }
        });
        ll_daijinquan.setOnClickListener(this::onDaijinquanClick);
        // First button text comes from finalToPayMoney, which is still 0 here.
        btn_submit.setText("确认支付   ￥" + CartHelper.formatPrice(finalToPayMoney));
        btn_submit.setOnClickListener(this::onSubmitClick);
        // Shows the order count from the intent in a resource color.
        tv_to_store_pay_num.setText(Html.fromHtml("到店付 <font color=" + getContext().getResources().getColor(com.daltetia.ouyu.R.color._A) + ">" + directToStorePaySum + "</font>  单"));
        // The order list pages through this store's direct orders, formatted by
        // StoreDirectOrderSource.
        mPageListView.setApiUpdate(com.daltetia.fx.proto.ProtoFactory.storeDirectOrderListApi().asUpdate(mid));
        mPageListView.setDataFormat(new StoreDirectOrderSource());
        mPageListView.reload();
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    //显示默认优惠券(第一张)
    public void showDefaultCoupon(MCoupon itemCoupon) {
        // Labels the summary row: type 1 as a threshold reduction with full and value, type 2 as a
        // cash amount; any other type leaves the previous text.
        switch (itemCoupon.type) {
            case 1:
                tv_youhui_info.setText("满减券: 满" + itemCoupon.full + "减" + itemCoupon.value + "元");
                break;
            case 2:
                tv_youhui_info.setText("现金券: " + itemCoupon.value + "元");
                break;
        }

    }

    //显示优惠券下拉列表
    public void showYouHuiList(final List<MCoupon> list) {
        // Rows are looked up on each call. The list parameter hides the field of the same name,
        // and the click listeners capture this parameter.
        RelativeLayout rl_one = (RelativeLayout) findViewById(R.id.rl_one);
        final TextView tv_name_one = (TextView) findViewById(R.id.tv_name_one);
        final Button btn_coupon_one = (Button) findViewById(R.id.btn_coupon_one);
        ImageView iv_line_one = (ImageView) findViewById(R.id.iv_line_one);

        RelativeLayout rl_two = (RelativeLayout) findViewById(R.id.rl_two);
        final TextView tv_name_two = (TextView) findViewById(R.id.tv_name_two);
        final Button btn_coupon_two = (Button) findViewById(R.id.btn_coupon_two);
        ImageView iv_line_two = (ImageView) findViewById(R.id.iv_line_two);

        RelativeLayout rl_three = (RelativeLayout) findViewById(R.id.rl_three);
        final TextView tv_name_three = (TextView) findViewById(R.id.tv_name_three);
        final Button btn_coupon_three = (Button) findViewById(R.id.btn_coupon_three);
        ImageView iv_line_three = (ImageView) findViewById(R.id.iv_line_three);

        RelativeLayout rl_four = (RelativeLayout) findViewById(R.id.rl_four);
        final TextView tv_name_four = (TextView) findViewById(R.id.tv_name_four);
        final Button btn_coupon_four = (Button) findViewById(R.id.btn_coupon_four);
        ImageView iv_line_four = (ImageView) findViewById(R.id.iv_line_four);

        RelativeLayout rl_no = (RelativeLayout) findViewById(R.id.rl_no);
        final Button btn_coupon_no = (Button) findViewById(R.id.btn_coupon_no);
        // There are only four rows. A size of 0 matches no case and leaves the rows as they were;
        // above 4, only the first four are shown.
        switch (Math.min(list.size(), 4)) {
            case 1:
                rl_one.setVisibility(View.VISIBLE);
                iv_line_one.setVisibility(View.VISIBLE);
                if (list.get(0).type == 1) {
                    tv_name_one.setText("满减券:  满" + list.get(0).full + "元减" + list.get(0).value + "元");
                } else {
                    tv_name_one.setText("现金券:  " + list.get(0).value + "元");
                }
                rl_two.setVisibility(View.GONE);
                iv_line_two.setVisibility(View.GONE);
                rl_three.setVisibility(View.GONE);
                iv_line_three.setVisibility(View.GONE);
                rl_four.setVisibility(View.GONE);
                iv_line_four.setVisibility(View.GONE);
                break;
            case 2:
                rl_one.setVisibility(View.VISIBLE);
                iv_line_one.setVisibility(View.VISIBLE);
                if (list.get(0).type == 1) {
                    tv_name_one.setText("满减券:  满" + list.get(0).full + "元减" + list.get(0).value + "元");
                } else {
                    tv_name_one.setText("现金券:  " + list.get(0).value + "元");
                }
                rl_two.setVisibility(View.VISIBLE);
                iv_line_two.setVisibility(View.VISIBLE);
                if (list.get(1).type == 1) {
                    tv_name_two.setText("满减券:  满" + list.get(1).full + "元减" + list.get(1).value + "元");
                } else {
                    tv_name_two.setText("现金券:  " + list.get(1).value + "元");
                }
                rl_three.setVisibility(View.GONE);
                iv_line_three.setVisibility(View.GONE);
                rl_four.setVisibility(View.GONE);
                iv_line_four.setVisibility(View.GONE);
                break;
            case 3:
                rl_one.setVisibility(View.VISIBLE);
                iv_line_one.setVisibility(View.VISIBLE);
                if (list.get(0).type == 1) {
                    tv_name_one.setText("满减券:  满" + list.get(0).full + "元减" + list.get(0).value + "元");
                } else {
                    tv_name_one.setText("现金券:  " + list.get(0).value + "元");
                }
                rl_two.setVisibility(View.VISIBLE);
                iv_line_two.setVisibility(View.VISIBLE);
                if (list.get(1).type == 1) {
                    tv_name_two.setText("满减券:  满" + list.get(1).full + "元减" + list.get(1).value + "元");
                } else {
                    tv_name_two.setText("现金券:  " + list.get(1).value + "元");
                }
                rl_three.setVisibility(View.VISIBLE);
                iv_line_three.setVisibility(View.VISIBLE);
                if (list.get(2).type == 1) {
                    tv_name_three.setText("满减券:  满" + list.get(2).full + "元减" + list.get(2).value + "元");
                } else {
                    tv_name_three.setText("现金券:  " + list.get(2).value + "元");
                }
                rl_four.setVisibility(View.GONE);
                iv_line_four.setVisibility(View.GONE);
                break;
            case 4:
                rl_one.setVisibility(View.VISIBLE);
                iv_line_one.setVisibility(View.VISIBLE);
                if (list.get(0).type == 1) {
                    tv_name_one.setText("满减券:  满" + list.get(0).full + "元减" + list.get(0).value + "元");
                } else {
                    tv_name_one.setText("现金券:  " + list.get(0).value + "元");
                }
                rl_two.setVisibility(View.VISIBLE);
                iv_line_two.setVisibility(View.VISIBLE);
                if (list.get(1).type == 1) {
                    tv_name_two.setText("满减券:  满" + list.get(1).full + "元减" + list.get(1).value + "元");
                } else {
                    tv_name_two.setText("现金券:  " + list.get(1).value + "元");
                }
                rl_three.setVisibility(View.VISIBLE);
                iv_line_three.setVisibility(View.VISIBLE);
                if (list.get(2).type == 1) {
                    tv_name_three.setText("满减券:  满" + list.get(2).full + "元减" + list.get(2).value + "元");
                } else {
                    tv_name_three.setText("现金券:  " + list.get(2).value + "元");
                }
                rl_four.setVisibility(View.VISIBLE);
                iv_line_four.setVisibility(View.VISIBLE);
                if (list.get(3).type == 1) {
                    tv_name_four.setText("满减券:  满" + list.get(3).full + "元减" + list.get(3).value + "元");
                } else {
                    tv_name_four.setText("现金券:  " + list.get(3).value + "元");
                }
                break;
        }
        // Choosing a row highlights its button, resets the others, copies its label to the
        // summary, stores its coupon id and value, and recomputes through calculateSumMoney.
        rl_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_coupon_one.setBackgroundResource(R.drawable.df_xuanqu_h);
                btn_coupon_two.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_three.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_four.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_no.setBackgroundResource(R.drawable.df_xuanqu_n);
                tv_youhui_info.setText(tv_name_one.getText());
                userCouponId = list.get(0).userCouponId;
                needToSub = Double.valueOf(list.get(0).value);
                calculateSumMoney(needToSub);
            }
        });

        // A non-empty list preselects the first coupon just as a click on the first row would, so
        // each such call applies the first coupon.
        if (list.size() > 0) {
            btn_coupon_one.setBackgroundResource(R.drawable.df_xuanqu_h);
            btn_coupon_two.setBackgroundResource(R.drawable.df_xuanqu_n);
            btn_coupon_three.setBackgroundResource(R.drawable.df_xuanqu_n);
            btn_coupon_four.setBackgroundResource(R.drawable.df_xuanqu_n);
            btn_coupon_no.setBackgroundResource(R.drawable.df_xuanqu_n);
            tv_youhui_info.setText(tv_name_one.getText());
            userCouponId = list.get(0).userCouponId;
            needToSub = Double.valueOf(list.get(0).value);
            calculateSumMoney(needToSub);
        }

        rl_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_coupon_one.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_two.setBackgroundResource(R.drawable.df_xuanqu_h);
                btn_coupon_three.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_four.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_no.setBackgroundResource(R.drawable.df_xuanqu_n);
                tv_youhui_info.setText(tv_name_two.getText());
                userCouponId = list.get(1).userCouponId;
                needToSub = Double.valueOf(list.get(1).value);
                calculateSumMoney(needToSub);
            }
        });
        rl_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_coupon_one.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_two.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_three.setBackgroundResource(R.drawable.df_xuanqu_h);
                btn_coupon_four.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_no.setBackgroundResource(R.drawable.df_xuanqu_n);
                tv_youhui_info.setText(tv_name_three.getText());
                userCouponId = list.get(2).userCouponId;
                needToSub = Double.valueOf(list.get(2).value);
                calculateSumMoney(needToSub);
            }
        });
        rl_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_coupon_one.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_two.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_three.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_four.setBackgroundResource(R.drawable.df_xuanqu_h);
                btn_coupon_no.setBackgroundResource(R.drawable.df_xuanqu_n);
                tv_youhui_info.setText(tv_name_four.getText());
                userCouponId = list.get(3).userCouponId;
                needToSub = Double.valueOf(list.get(3).value);
                calculateSumMoney(needToSub);

            }
        });
        // The no-coupon row clears the coupon id and recomputes with a value of 0.
        rl_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_coupon_one.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_two.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_three.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_four.setBackgroundResource(R.drawable.df_xuanqu_n);
                btn_coupon_no.setBackgroundResource(R.drawable.df_xuanqu_h);
                tv_youhui_info.setText("不使用优惠券");
                userCouponId = "";
                needToSub = 0.0;
                calculateSumMoney(needToSub);
            }
        });
    }
}
