/*
 * Shows the payment-success screen. create reads extras from the launching Intent, then fills the
 * amounts either from a serialized pay info and check result (hasInfo) or from the server
 * (loaddata); loaddata chooses the direct-pay or QR-pay request by whether storeid is set. Each
 * server response is handled by the public method whose name matches the string passed to load.
 * Every path ends by requesting share red-packet coupon info, whose handler shows one coupon panel
 * chosen by type, or the already-obtained panel. Scratching the GuaGuaPay area reveals tv_get, and
 * tapping it claims couponId; a successful claim opens a coupon list and closes the screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGetRedPacketCouponInfo;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2CheckResult;
import com.daltetia.common.proto.MV2PayInfo;
import com.daltetia.common.proto.MV2QrUserPayInfo;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.util.GuaGuaPay;

public class FrgClPaysuccess extends BaseFrg {
    public TextView tv_price, tv_pay_type, tv_store_name;
    public RelativeLayout rl_store, paysuccess_relayout_yhq, paysuccess_relayout_hbao, paysuccess_relayout_hyjmian;
    public TextView paysuccess_tv_price_yhq, paysuccess_tv_price_hbao, paysuccess_tv_price_hyjmian;
    public RelativeLayout rl_coupon, rl_has_obtain;
    public LinearLayout ll_activity;
    public MImageView miv_img_activity;
    public TextView tv_store_name_activity, tv_info_activity;
    public RelativeLayout rl_guajiangquan, rl_zuo, rl_manjian, rl_xianjin, rl_shiwu;
    public TextView tv_man, tv_jian, tv_xianjin, tv_info, tv_qixian;
    public MImageView miv_img;
    public GuaGuaPay guagua_pay;
    public TextView tv_store_name_coupon, tv_get;
    /**
     * strQr holds the "infocode" extra and is used twice after a QR payment: as the key of the
     * QR-pay request and as the key of the coupon-info request. couponId stays "" until a
     * coupon-info response supplies one, and the claim click does nothing while it is empty.
     */
    private String strQr = "", couponId = "";
    /**
     * Copied from the coupon-info response so the claim response can choose which list to open; it
     * stays 0 when no coupon was returned.
     */
    private int type = 0;
    /**
     * The wipe callback only posts a message here, and handling it makes tv_get visible; the
     * message's contents are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_get.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Both come from Intent extras. When mv2PayInfo is present, hasInfo also reads mv2CheckResult
     * for price, total, redpack and coupon.
     */
    public MV2PayInfo mv2PayInfo;
    public MV2CheckResult mv2CheckResult;
    /**
     * storeid decides the loaddata branch: non-null means a direct payment keyed by orderid, null
     * means a QR payment keyed by strQr.
     */
    public String storeid, strprice;
    private String orderid;

    /**
     * create calls this only after setContentView, so the layout these ids belong to is already
     * inflated.
     */
    private void findVMethod() {
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        rl_store = (RelativeLayout) findViewById(R.id.rl_store);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);

        paysuccess_relayout_yhq = (RelativeLayout) findViewById(R.id.paysuccess_relayout_yhq);
        paysuccess_tv_price_yhq = (TextView) findViewById(R.id.paysuccess_tv_price_yhq);
        paysuccess_relayout_hbao = (RelativeLayout) findViewById(R.id.paysuccess_relayout_hbao);
        paysuccess_tv_price_hbao = (TextView) findViewById(R.id.paysuccess_tv_price_hbao);
        paysuccess_relayout_hyjmian = (RelativeLayout) findViewById(R.id.paysuccess_relayout_hyjmian);
        paysuccess_tv_price_hyjmian = (TextView) findViewById(R.id.paysuccess_tv_price_hyjmian);

        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        ll_activity = (LinearLayout) findViewById(R.id.ll_activity);
        miv_img_activity = (MImageView) findViewById(R.id.miv_img_activity);
        tv_store_name_activity = (TextView) findViewById(R.id.tv_store_name_activity);
        tv_info_activity = (TextView) findViewById(R.id.tv_info_activity);
        rl_guajiangquan = (RelativeLayout) findViewById(R.id.rl_guajiangquan);
        rl_zuo = (RelativeLayout) findViewById(R.id.rl_zuo);
        rl_manjian = (RelativeLayout) findViewById(R.id.rl_manjian);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_jian = (TextView) findViewById(R.id.tv_jian);
        rl_xianjin = (RelativeLayout) findViewById(R.id.rl_xianjin);
        tv_xianjin = (TextView) findViewById(R.id.tv_xianjin);

        rl_shiwu = (RelativeLayout) findViewById(R.id.rl_shiwu);
        miv_img = (MImageView) findViewById(R.id.miv_img);
        tv_store_name_coupon = (TextView) findViewById(R.id.tv_store_name_coupon);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_qixian = (TextView) findViewById(R.id.tv_qixian);
        guagua_pay = (GuaGuaPay) findViewById(R.id.guagua_pay);
        tv_get = (TextView) findViewById(R.id.tv_get);
        rl_has_obtain = (RelativeLayout) findViewById(R.id.rl_has_obtain);

        rl_store.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));

        // Completing the wipe posts message 0, and the handler then shows tv_get; whether a coupon
        // exists is checked only when tv_get is clicked.
        guagua_pay.setWipeAreaListener(new GuaGuaPay.OnWipeCompleteListener() {
            @Override
            public void onWiped() {
                mHandler.sendEmptyMessage(0);
            }
        });
        tv_get.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a claim request with an empty id, for example when the info response
                // carried no coupon or has not arrived yet.
                if (!TextUtils.isEmpty(couponId)) {
                    ProtoFactory.createGetShareRedPacketCoupon().load(getActivity(), FrgClPaysuccess.this, "V2MGetShareRedPacketCoupon", couponId);
                }
            }
        }));
    }

    private void initView() {
        findVMethod();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

        mHeadlayout.setTitle("付款金额");
        mHeadlayout.setRText("完成");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment, which in turn triggers
                // onDestroy's notification.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_paysuccess);
        // Any extra that is absent comes back as null; the null checks in create and loaddata pick
        // the path from these values.
        strQr = getActivity().getIntent().getStringExtra("infocode");
        storeid = getActivity().getIntent().getStringExtra("storeid");
        strprice = getActivity().getIntent().getStringExtra("price");
        orderid = getActivity().getIntent().getStringExtra("orderid");
        mv2PayInfo = (MV2PayInfo) getActivity().getIntent().getSerializableExtra("info");
        mv2CheckResult = (MV2CheckResult)getActivity().getIntent().getSerializableExtra("result");
        initView();
        // With a pay-info extra the amounts are filled locally and only coupon info is requested;
        // without it the amounts come from the server first.
        if(mv2PayInfo != null){
            hasInfo(mv2PayInfo.id);
        }else{
            loaddata();
        }
        // Clears the shared pending-payment flag in AppConfig once this screen has been created.
        AppConfig.payPending = false;
        LoadingShow = true;
    }

    /**
     * The id argument is the coupon-info key; create passes mv2PayInfo.id. The store name comes
     * from the pay info, while price and total come from the check result. The plain-coupon row is
     * always hidden on this path. The red-packet and discount rows appear only for non-empty
     * strings, e.g. redpack "" hides hbao while "5" shows it as "5".
     */
    public void hasInfo(String id){
        tv_store_name.setText(mv2PayInfo.storeName);
        tv_price.setText(mv2CheckResult.price);
        tv_pay_type.setText(mv2CheckResult.total);

        paysuccess_relayout_yhq.setVisibility(View.GONE);
        if (mv2CheckResult.redpack != null && !mv2CheckResult.redpack.equals("")) {
            paysuccess_relayout_hbao.setVisibility(View.VISIBLE);
            paysuccess_tv_price_hbao.setText(mv2CheckResult.redpack);
        } else
            paysuccess_relayout_hbao.setVisibility(View.GONE);
        if (mv2CheckResult.coupon != null && !mv2CheckResult.coupon.equals("")) {
            paysuccess_relayout_hyjmian.setVisibility(View.VISIBLE);
            paysuccess_tv_price_hyjmian.setText(mv2CheckResult.coupon);
        } else
            paysuccess_relayout_hyjmian.setVisibility(View.GONE);

        // The last argument differs by path: 7.0 here, 1.0 for a direct payment and 6.0 for a QR
        // payment.
        ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), FrgClPaysuccess.this, "V2MGetShareRedPacketCouponInfo", id, null, 2.0, 7.0);
    }
    public void loaddata() {
        if (storeid != null) {
            // The price extra is shown immediately. The two requests that follow are independent,
            // so either response may arrive first, and both write tv_store_name.
            tv_price.setText(strprice);
            com.daltetia.fx.proto.ProtoFactory.createDirectPayInfo().load(getActivity(), this, "V2DirectPayInfo", orderid);
            ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), FrgClPaysuccess.this, "V2MGetShareRedPacketCouponInfo", storeid, null, 2.0, 1.0);
        } else {
            com.daltetia.fx.proto.ProtoFactory.createUserQrPayInfo().load(getActivity(), this, "V2UserQrPayInfo", strQr);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the target registered as "FrgPayCode" with code 1001 whenever this screen is
        // destroyed, whichever path filled it.
        FrameworkInit.executor.send("FrgPayCode", 1001, "");
    }

    /**
     * A non-zero response code is ignored and leaves the coupon area as laid out. couponId is
     * overwritten even with an empty value, so a later claim click is refused. Type 4 shows the
     * activity-gift layout. Any other type shows the scratch card, where types 1 to 3 choose the
     * full-reduction, cash or physical panel, and other values show the card with no inner panel.
     */
    public void V2MGetShareRedPacketCouponInfo(ApiResult pb) {
        if (pb.getCode() == 0) {
            final MGetRedPacketCouponInfo data = (MGetRedPacketCouponInfo) pb.getData();
            couponId = data.couponId;
            tv_store_name.setText(data.storeName);
            if(!TextUtils.isEmpty(couponId)){
                rl_has_obtain.setVisibility(View.GONE);
                rl_coupon.setVisibility(View.VISIBLE);
                type = data.type;
                if (data.type != 4) {
                    //刮刮卡
                    rl_guajiangquan.setVisibility(View.VISIBLE);
                    tv_store_name_coupon.setText(data.storeName);
                    tv_qixian.setText("使用期限:  " + data.beginTime + "-" + data.endTime);
                    switch (data.type) {
                        case 1:
                            //满减券
                            rl_manjian.setVisibility(View.VISIBLE);
                            // E.g. full 100 and value 10 give "满100", "减10元" and the info line
                            // "满减券:满100减10元".
                            tv_man.setText("满" + data.full);
                            tv_jian.setText("减" + data.value + "元");
                            tv_info.setText("满减券:满" + data.full + "减" + data.value + "元");
                            break;
                        case 2:
                            //现金券
                            rl_xianjin.setVisibility(View.VISIBLE);
                            tv_xianjin.setText(data.value + "元");
                            tv_info.setText("现金券:" + data.value + "元");
                            break;
                        case 3:
                            //实物券
                            rl_shiwu.setVisibility(View.VISIBLE);
                            miv_img.setObj(data.img);
                            tv_info.setText(data.info);
                            break;
                        default:
                            break;
                    }
                } else {
                    //活动礼品券
                    ll_activity.setVisibility(View.VISIBLE);
                    miv_img_activity.setObj(data.img);
                    tv_store_name_activity.setText(data.storeName);
                    tv_info_activity.setText(data.info);
                }
            }
            else{
                rl_has_obtain.setVisibility(View.VISIBLE);
                rl_coupon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills all three amount rows from the QR-pay response, each shown only when its string is
     * non-empty and without a currency prefix. Coupon info is requested, keyed by strQr, only when
     * the response code is 0.
     */
    public void V2UserQrPayInfo(ApiResult pb) {
        if (pb.getCode() == 0) {
            final MV2QrUserPayInfo data = (MV2QrUserPayInfo) pb.getData();
            tv_store_name.setText(data.storename);
            tv_price.setText(data.price);
            tv_pay_type.setText(data.paytype);

            if (data.coupon != null && !data.coupon.equals("")) {
                paysuccess_relayout_yhq.setVisibility(View.VISIBLE);
                paysuccess_tv_price_yhq.setText(data.coupon);
            } else
                paysuccess_relayout_yhq.setVisibility(View.GONE);

            if (data.redpack != null && !data.redpack.equals("")) {
                paysuccess_relayout_hbao.setVisibility(View.VISIBLE);
                paysuccess_tv_price_hbao.setText(data.redpack);
            } else
                paysuccess_relayout_hbao.setVisibility(View.GONE);

            if (data.discountmoney != null && !data.discountmoney.equals("")) {
                paysuccess_relayout_hyjmian.setVisibility(View.VISIBLE);
                paysuccess_tv_price_hyjmian.setText(data.discountmoney);
            } else
                paysuccess_relayout_hyjmian.setVisibility(View.GONE);

            ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), FrgClPaysuccess.this, "V2MGetShareRedPacketCouponInfo", strQr, null, 2.0, 6.0);
        }

    }

    //直接扫码成功的结果
    public void V2DirectPayInfo(ApiResult pb) {
        // Sets the same fields as V2UserQrPayInfo but prefixes the amounts with "¥ ", e.g. coupon
        // "3" shows "¥ 3". It does not request coupon info, because loaddata already sent that
        // request alongside this one.
        if (pb.getCode() == 0) {
            final MV2QrUserPayInfo data = (MV2QrUserPayInfo) pb.getData();
            tv_store_name.setText(data.storename);
            tv_price.setText(data.price);
            tv_pay_type.setText(data.paytype);

            if (data.coupon != null && !data.coupon.equals("")) {
                paysuccess_relayout_yhq.setVisibility(View.VISIBLE);
                paysuccess_tv_price_yhq.setText("¥ " + data.coupon);
            } else
                paysuccess_relayout_yhq.setVisibility(View.GONE);
            if (data.redpack != null && !data.redpack.equals("")) {
                paysuccess_relayout_hbao.setVisibility(View.VISIBLE);
                paysuccess_tv_price_hbao.setText("¥ " + data.redpack);
            } else
                paysuccess_relayout_hbao.setVisibility(View.GONE);
            if (data.discountmoney != null && !data.discountmoney.equals("")) {
                paysuccess_relayout_hyjmian.setVisibility(View.VISIBLE);
                paysuccess_tv_price_hyjmian.setText("¥ " + data.discountmoney);
            } else
                paysuccess_relayout_hyjmian.setVisibility(View.GONE);
        }
    }

    public void V2MGetShareRedPacketCoupon(ApiResult pb){
        // A response code of 0 only means the call returned. data.code 1 means the coupon was
        // claimed, and any other value shows the server's message in a toast.
        if (pb.getCode() == 0) {
            final MRet data = (MRet) pb.getData();
            if(data.code == 1){
                Toast.makeText(getContext(), "领取成功！", Toast.LENGTH_SHORT).show();
                // Type 4 opens giftCouponListClass titled 活动礼品券. Other types open
                // myCouponListClass with the type passed as "type".
                if(type == 4){
                    ActivityLauncher.startActivity(getContext(), CartHelper.giftCouponListClass, TitleAct.class, "title", "活动礼品券");
                }else {
                    ActivityLauncher.startActivity(getContext(), CartHelper.myCouponListClass, TitleAct.class, "title", "我的优惠券","type",type);
                }
                finish();
            }
            else{
                Toast.makeText(getContext(),data.msg,Toast.LENGTH_SHORT).show();
            }
        }
    }
}
