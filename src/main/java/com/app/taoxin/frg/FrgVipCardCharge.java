/*
 * Recharges a member store card for the merchant id passed in the intent extra mid. The user pays
 * from a balance (yue, or the card balance yikatongyue), from one of three external methods, or
 * from yue plus an external method. The click handlers share the selection state in userMoney (0
 * none, 1 yue, 2 yikatong) and payType (-1 none, 1 to 3 for the external methods), and the Boolean
 * tags on ll_yue and ll_yikatong mirror the two balance toggles. onChongzhiClick turns that state
 * and the entered amount into chargeMoney and calls the recharge API. Its callback,
 * MRechargeStoreCard, stores the returned order id and hands off to the inherited flow that
 * matches payType.
 */
package com.app.taoxin.frg;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.common.proto.api.MyMoneyRequest;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.RechargeStoreCardApi;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;

import java.net.URLEncoder;

public class FrgVipCardCharge extends FrgChongzhi {

    private String mid;
    /**
     * Kept as a string and parsed with Double.valueOf each time it is used. The "0" default makes
     * every balance check treat the balance as empty until MMyMoney replaces it.
     */
    private String yue = "0";
    /**
     * Filled from AppConfig.UserConfig.card in loaddata.
     */
    private String yikatongyue = "0"; //一卡通余额


    /**
     * Both request objects are created in loaddata, so onChongzhiClick depends on loaddata having
     * run.
     */
    private RechargeStoreCardApi apiMRechargeStoreCard;
    private MyMoneyRequest apiMMyMoney;

    //支付宝支付被启用
    final void onZhifubaoClick(View v) {
        // Selects payType 1, which MRechargeStoreCard routes to pay().
        ResetChkState(mImageButton_zhifubao, 1);
    }

    //银联支付被启用
    final void onYinlianClick(View v) {
        // Selects payType 2, which MRechargeStoreCard routes to a progress dialog and a thread
        // that runs this fragment.
        ResetChkState(mImageButton_yinlian, 2);
    }

    final void onWeixinClick(View v) {
        // Selects payType 3, which MRechargeStoreCard routes to genPayReq().
        ResetChkState(mImageButton_weixin, 3);
    }

    final void onYueClick(View v) {

        // A tap does nothing while yue is zero or no amount is entered. The toggle is allowed only
        // when yue alone covers the amount; for example, yue 30 with amount 50 shows the
        // insufficient-balance toast instead.
        if (Double.valueOf(yue) > 0) {
            if(!TextViewUtil.checkEmptyWithHint(ed_jine, true)){
                if(Double.valueOf(yue)>=Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))){
                    // The tag holds the toggle state. It must already be a Boolean, which loaddata
                    // seeds as false, or the unboxing cast fails.
                    ll_yue.setTag(!(Boolean) ll_yue.getTag());
                    ibtn_yue.setImageResource((Boolean) ll_yue.getTag() ? R.drawable.hlj_ic_yuexuanze_h : R.drawable.hlj_ic_yuexuanze_n);
                    userMoney = ((Boolean) ll_yue.getTag() ? 1 : 0);
                    iv_yue_pay_logo.setSelected((Boolean) ll_yue.getTag());
                    // Once yue covers the amount, no external method is needed. Any chosen method
                    // is cleared, together with the yikatong selection, and yue becomes the only
                    // source.
                    if (userMoney == 1) {
                        if(Double.valueOf(yue)>=Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))){
                            if(payType!=-1){
                                resetAllState(1);
                                payType = -1;
                            }
                        }
                    }
                }else{
                    Toast.makeText(getContext(),"您的一卡通余额不足",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    final void onChongzhiClick(View v) {
        if(!TextViewUtil.checkEmptyWithHint(ed_jine,true)){
            // Zero and negative amounts are rejected before any payment state is checked.
            if(Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))<=0){
                ActivityLauncher.showToast((CharSequence)"充值金额须大于0", getContext());
                return;
            }
            // Nothing is chosen: no balance toggle and no external method.
            if(userMoney==0&&payType==-1){
                ActivityLauncher.showToast((CharSequence)"请选择充值方式", getContext());
                return;
            }
            if(userMoney==1){
                // Mixed payment: the external method pays only what yue can't cover. For example,
                // amount 50, yue 30 and payType 1 give chargeMoney 20.0. A shortfall with no
                // external method is refused.
                if(Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))>Double.valueOf(yue)){
                    if(payType==-1){
                        ActivityLauncher.showToast((CharSequence)"您的一卡通余额不足", getContext());
                        return;
                    }
                    chargeMoney = Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))-Double.valueOf(yue);
                }else{
                    chargeMoney = Double.valueOf(TextViewUtil.getTrimmedText(ed_jine));
                }
            }else{
                chargeMoney = Double.valueOf(TextViewUtil.getTrimmedText(ed_jine));
            }

            // chargeMoney is sent as a double string, such as "20.0". The reply arrives at
            // MRechargeStoreCard, the method name given here.
            apiMRechargeStoreCard.execute(getContext(),this,"MRechargeStoreCard",mid,chargeMoney+"",Double.valueOf(userMoney),Double.valueOf(payType));
        }
    }

    //重置所有支付方式状态
    private void resetAllState(int type) {
        // Clears the icons of the three external methods and the row tags. Resetting payType is
        // left to the caller.
        mImageButton_weixin.setImageResource(R.drawable.hlj_ic_xuanze_n);
        mImageButton_zhifubao.setImageResource(R.drawable.hlj_ic_xuanze_n);
        mImageButton_yinlian.setImageResource(R.drawable.hlj_ic_xuanze_n);

        ll_zhifubao.setTag(false);
        ll_yue.setTag(false);
        ll_yinlian.setTag(false);
        // 1: 取消一卡通  2: 取消余额  3: 两者都取消
        switch (type){
            case 1:
                ibtn_yikatong.setImageResource(R.drawable.hlj_ic_yuexuanze_n);
                iv_yikatong_logo.setSelected(false);
                ll_yikatong.setTag(false);
                break;
            case 3:
                ibtn_yikatong.setImageResource(R.drawable.hlj_ic_yuexuanze_n);
                iv_yikatong_logo.setSelected(false);
                ll_yikatong.setTag(false);
            case 2:
                ibtn_yue.setImageResource(R.drawable.hlj_ic_yuexuanze_n);
                iv_yue_pay_logo.setSelected(false);
                ll_yue.setTag(false);
                break;
        }
    }

    public void MMyMoney(ApiResult result) {
        if(result.getCode()==0&&result.getData()!=null){
            yue = ((MUserMoney)result.getData()).balance;
            // The logo is highlighted only when the balance is positive.
            iv_yue_pay_logo.setSelected(!(Double.valueOf(yue) <= 0));
            tv_yue.setText("一卡通余额" + yue + "元");
            tv_yue_tip.setText("享受星级会员折扣");
        }
    }

    public void MRechargeStoreCard(ApiResult result) {

        if (result.getCode() == 0 && result.getData() != null) {
            MRet mRet = (MRet) result.getData();
            // Code 103 makes FrgVipcard reload its balance and log list (see its disposeMsg). The
            // second message sends code 11 to FrgWode.
            FrameworkInit.executor.send("FrgVipcard,FrgHuiyuancard,FrgHuiyuancadSearch ", 103, null);
            FrameworkInit.executor.send("FrgWode", 11, "");
            // The msg field carries the order id that getNewOrderInfo places in out_trade_no.
            orderid = mRet.msg;
            switch (payType){
                case 1:
                    pay();
                    break;
                case 2:
                    mLoadingDialog = ProgressDialog.show(getContext(), "", "正在努力的获取中,请稍候...", true);
                    new Thread(this).start();
                    break;
                case 3:
                    genPayReq();
                    break;
                // Any other value, such as -1 when a balance covered the whole amount, needs no
                // external payment, so the screen just closes.
                default:
                    finish();
                    break;
            }
        }
    }

    protected void ResetChkState(ImageView imageButton, int index) {
        // With yue selected, an external method can be picked only when yue falls short of the
        // entered amount. Otherwise the tap is ignored. Tapping the selected method again resets
        // payType to -1.
        if(userMoney==1){
            if(!TextViewUtil.checkEmptyWithHint(ed_jine, true)){
                if(Double.valueOf(yue)<Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))){
                    resetAllState(3);
                    if (payType != index) {
                        payType = index;
                        imageButton.setImageResource(R.drawable.hlj_ic_xuanze_h);
                    } else {
                        payType = -1;
                        imageButton.setImageResource(R.drawable.hlj_ic_xuanze_n);
                    }
                }
            }
        }else{
                // Without yue, picking an external method cancels both balance toggles and sets
                // userMoney to 0. As a result, yikatong and an external method don't stay selected
                // together.
                resetAllState(3);
                userMoney = 0;
                if (payType != index){
                    payType = index;
                    imageButton.setImageResource(R.drawable.hlj_ic_xuanze_h);
                } else {
                    payType = -1;
                    imageButton.setImageResource(R.drawable.hlj_ic_xuanze_n);
                }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        // Prepares inherited payment helpers: a WeChat API instance created with a null app id, a
        // blank PayReq, and a Handler that uses this fragment as its callback.
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        req = new PayReq();
        mHandler1 = new Handler(this);
        // FrgVipcard supplies this extra when it opens the screen.
        mid = getActivity().getIntent().getStringExtra("mid");

    }

    /*
     * get the order info
     */
    @Override
    protected String getNewOrderInfo() {

        String packageName = FrameworkInit.appContext.getPackageName();
        // Builds key="value" pairs joined by &, using orderid and chargeMoney from the latest
        // recharge. The string matches the current order only after MRechargeStoreCard has set
        // orderid.
        String orderInfo = "partner=" + "\"" + CartHelper.alipayPartner + "\"";
        orderInfo += "&out_trade_no=" + "\"" + orderid + "\"";
        orderInfo += "&subject=" + "\"" + "来" + getResources().getString(com.mdx.framework.R.string.app_name) + "的商品" + "\"";
        orderInfo += "&body=" + "\"" + "看不见的body" + "\"";
        // chargeMoney renders as a double, for example 20.0.
        orderInfo += "&total_fee=" + "\"" + chargeMoney + "\"";
        orderInfo += "&notify_url=" + "\"" + URLEncoder.encode(CartHelper.vipRechargeNotifyUrl) + "\"";
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";
        orderInfo += "&_input_charset=" + "\"" + "UTF-8";
        orderInfo += "\"&return_url=\"" + URLEncoder.encode("http://m.alipay.com");
        orderInfo += "\"&payment_type=" + "\"" + "1";
        orderInfo += "\"&seller_id=" + "\"" + CartHelper.alipayAccount;
        orderInfo += "\"&it_b_pay=\"" + "1" + "m" + "\"";
        return new String(orderInfo);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

    }

    @Override
    public void loaddata() {
        // Both tags are seeded here because the click handlers cast getTag() to Boolean and flip
        // it.
        ll_yue.setTag(false);
        ll_yikatong.setTag(false);
        // The yue row is hidden, which leaves the card balance as the visible balance option.
        ll_yue.setVisibility(View.GONE);

        yikatongyue = AppConfig.UserConfig.card;
        iv_yikatong_logo.setSelected(!(Double.valueOf(yikatongyue) <= 0));
        tv_yikatong.setText("一卡通余额" + yikatongyue + "元");
        tv_yikatong_tip.setText("享受星级会员折扣");

        ll_zhifubao.setOnClickListener(this::onZhifubaoClick);
        ll_yinlian.setOnClickListener(this::onYinlianClick);
        ll_weixin.setOnClickListener(this::onWeixinClick);
        ll_yue.setOnClickListener(this::onYueClick);
        ll_yikatong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same rules as onYueClick to the card balance. Here the toggle sets
                // userMoney to 2, and a chosen external method is cleared together with the yue
                // toggle.
                if (Double.valueOf(yikatongyue) > 0) {
                    if(!TextViewUtil.checkEmptyWithHint(ed_jine, true)){
                        if(Double.valueOf(yikatongyue)>=Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))){
                            ll_yikatong.setTag(!(Boolean) ll_yikatong.getTag());
                            ibtn_yikatong.setImageResource((Boolean) ll_yikatong.getTag() ? R.drawable.hlj_ic_yuexuanze_h : R.drawable.hlj_ic_yuexuanze_n);
                            userMoney = ((Boolean) ll_yikatong.getTag() ? 2 : 0);
                            iv_yikatong_logo.setSelected((Boolean) ll_yikatong.getTag());
                            if (userMoney == 2) {
                                if(Double.valueOf(yikatongyue)>=Double.valueOf(TextViewUtil.getTrimmedText(ed_jine))){
                                    if(payType!=-1){
                                        resetAllState(2);
                                        payType = -1;
                                    }
                                }
                            }
                        }else{
                            Toast.makeText(getContext(),"您的一卡通余额不足",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        apiMRechargeStoreCard = ProtoFactory.createRechargeStoreCardApi();
        apiMMyMoney = ProtoFactory.createMyMoneyRequest();
        // Requests the user's money; the reply goes to MMyMoney.
        apiMMyMoney.send(getContext(),FrgVipCardCharge.this,"MMyMoney",1.0);
        // The recharge listener is attached only after the request objects it uses exist.
        btn_chongzhi.setOnClickListener(this::onChongzhiClick);
    }
}
