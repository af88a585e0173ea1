/*
 * Shows the payment-success screen: create reads the intent extras and binds views, then loaddata
 * starts one of four request paths (order, pay-info, store or QR), depending on which extras are
 * present. Each load passes a key string that matches one of the public result methods below,
 * which fill in the store name, price, discount rows and reward points, and most paths also
 * request coupon info. That coupon-info result sets couponId and type, which the scratch card, the
 * claim button and the claim result all read later. So claiming only works after coupon info has
 * arrived with a non-empty coupon id.
 */
package com.daltetia.shoppingcar.frg;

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

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGetRedPacketCouponInfo;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MV2CheckResult;
import com.daltetia.common.proto.MV2PayInfo;
import com.daltetia.common.proto.MV2QrUserPayInfo;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.util.GuaGuaPay;

public class FrgPaySuccess extends BaseFrg {

    /**
     * Only the value 1 is checked: it selects the order path; any other value, including the
     * default 0 when the extra is missing, goes to the pay-info, store or QR paths.
     */
    private int from;
    /**
     * Replaced in create by getStringExtra, which gives null if the "orderId" extra is absent; it
     * is only used in the from == 1 path.
     */
    private String orderId = "";
    /**
     * Set only by MOrderInfo, so the store row's click does nothing on the other paths.
     */
    private String storeId = "";
    /**
     * Set by V2MGetShareRedPacketCouponInfo, including to an empty value; while it is empty,
     * scratching and tapping claim both do nothing.
     */
    private String couponId = "";
    /**
     * Coupon kind from the coupon-info result; 4 shows the activity panel and, after a claim,
     * opens the gift list instead of the coupon list.
     */
    private int type = 0;
    public TextView tv_store_name, tv_pay_type, tv_price, tv_jifen;

    public TextView tv_store_name_activity, tv_info_activity;
    public MImageView miv_img_activity;
    public LinearLayout ll_activity;
    public RelativeLayout rl_guajiangquan, rl_zuo, rl_manjian, rl_xianjin, rl_shiwu;
    public RelativeLayout rl_fuliquandkou;
    public TextView tv_store_name_coupon, tv_info, tv_qixian, tv_get;
    public MImageView miv_img;
    public RelativeLayout rl_coupon, rl_store;
    public LinearLayout llayout_no;
    public GuaGuaPay mGuaGuaPay;

    public TextView tv_mjdkou_name, tv_hbaodkou_name, tv_vipdkou_name, tv_vipdkou_p,
            tv_man, tv_jian, tv_xianjin,tv_fuliquandkou_p;
    public RelativeLayout rl_mjdkou, rl_hbaodkou, rl_vipdkou;

    /**
     * Holds the latest result of V2DirectPayInfo or V2UserQrPayInfo; both handlers overwrite it.
     */
    private MV2QrUserPayInfo mv2QrUserPayInfo;

    /**
     * QR info code from the "infocode" extra; the QR path uses it both to load the pay info and as
     * the key for the coupon-info request.
     */
    private String strQr = "";
    public MV2PayInfo mv2PayInfo;
    /**
     * hasInfo reads this without a null check, so any caller that passes the "info" extra must
     * also pass "result".
     */
    public MV2CheckResult mv2CheckResult;
    public String storeid;
    public String strprice;
    /**
     * Read from the "orderid" extra, which is a different key from the "orderId" read into
     * orderId; only the store path uses it.
     */
    private String orderid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_pay_success);
        from = getActivity().getIntent().getIntExtra("from", 0);
        orderId = getActivity().getIntent().getStringExtra("orderId");
        strQr = getActivity().getIntent().getStringExtra("infocode");

        storeid = getActivity().getIntent().getStringExtra("storeid");
        strprice = getActivity().getIntent().getStringExtra("price");
        orderid = getActivity().getIntent().getStringExtra("orderid");
        mv2PayInfo = (MV2PayInfo) getActivity().getIntent().getSerializableExtra("info");
        mv2CheckResult = (MV2CheckResult) getActivity().getIntent().getSerializableExtra("result");

        // Must run before loaddata, because every result handler writes into the views bound
        // there.
        initView();
        loaddata();
    }

    /**
     * from 为 1 时加载订单信息，否则按支付信息、门店或二维码加载
     */
    public void loaddata() {
        // Precedence is order id first, then serialized pay info, then store id, then QR code as
        // the fallback.
        if (from == 1) {
            ProtoFactory.createOrderInfoRequest().load(getContext(), this, "MOrderInfo", orderId);
        } else {

            // Shows all three discount rows up front; the pay-info, store and QR handlers then
            // hide each row whose amount is empty.
            rl_vipdkou.setVisibility(View.VISIBLE);
            rl_hbaodkou.setVisibility(View.VISIBLE);
            rl_mjdkou.setVisibility(View.VISIBLE);
            if (null != mv2PayInfo) {
                hasInfo(mv2PayInfo.id);
            } else if (null != storeid) {
                // Shows the price from the extra at once; V2DirectPayInfo later replaces it with
                // the server value.
                tv_price.setText(strprice);
                com.daltetia.fx.proto.ProtoFactory.createDirectPayInfo().load(getActivity(), this, "V2DirectPayInfo", orderid);
                // The last argument differs per path: 1 here, 7 in hasInfo, 3 in MOrderInfo and 6
                // in V2UserQrPayInfo, while the one before it is always 2.
                ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), this, "V2MGetShareRedPacketCouponInfo", storeid, null, 2D, 1D);
            } else {
                com.daltetia.fx.proto.ProtoFactory.createUserQrPayInfo().load(getActivity(), this, "V2UserQrPayInfo", strQr);
            }
        }
    }

    /**
     * Fills the screen from the two serialized extras without a request for pay details. The
     * pay-type row shows the check result's total rather than a payment method, and id is used as
     * the key for the coupon-info request.
     */
    public void hasInfo(String id) {

        tv_store_name.setText(mv2PayInfo.storeName);
        tv_price.setText(mv2CheckResult.price);
        tv_pay_type.setText(mv2CheckResult.total);
        // The first discount row is always hidden on this path, whatever the check result holds.
        rl_mjdkou.setVisibility(View.GONE);
        if (mv2CheckResult.redpack != null && !mv2CheckResult.redpack.equals("")) {
            rl_hbaodkou.setVisibility(View.VISIBLE);
            tv_hbaodkou_name.setText("¥ " + mv2CheckResult.redpack);
        } else {
            rl_hbaodkou.setVisibility(View.GONE);
        }
        if (mv2CheckResult.coupon != null && !mv2CheckResult.coupon.equals("")) {
            rl_vipdkou.setVisibility(View.VISIBLE);
            tv_vipdkou_p.setText("¥ " + mv2CheckResult.coupon);
            // User info is fetched only when a coupon amount exists, so that MGetUserInfo can set
            // the label of the row just shown.
            ProtoFactory.createGetUserInfoRequest().load(FrgPaySuccess.this.getActivity(), FrgPaySuccess.this, "MGetUserInfo");
        } else {
            rl_vipdkou.setVisibility(View.GONE);
        }
        ProtoFactory.createMembershipPointRequest().load(getContext(), this, "MGetMembershipPoint", mv2CheckResult.price);
        ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), this, "V2MGetShareRedPacketCouponInfo", id, null, 2D, 7D);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_jifen = (TextView) findViewById(R.id.tv_jifen);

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
        tv_get = (TextView) findViewById(R.id.tv_get);
        rl_store = (RelativeLayout) findViewById(R.id.rl_store);
        mGuaGuaPay = (GuaGuaPay) findViewById(R.id.guagua_pay);
        tv_mjdkou_name = (TextView) findViewById(R.id.tv_mjdkou_name);
        tv_hbaodkou_name = (TextView) findViewById(R.id.tv_hbaodkou_name);
        tv_vipdkou_name = (TextView) findViewById(R.id.tv_vipdkou_name);
        tv_vipdkou_p = (TextView) findViewById(R.id.tv_vipdkou_p);
        rl_mjdkou = (RelativeLayout) findViewById(R.id.rl_mjdkou);
        rl_hbaodkou = (RelativeLayout) findViewById(R.id.rl_hbaodkou);
        rl_vipdkou = (RelativeLayout) findViewById(R.id.rl_vipdkou);
        llayout_no = (LinearLayout) findViewById(R.id.llayout_no);
        tv_fuliquandkou_p=(TextView)findViewById(R.id.tv_fuliquandkou_p);
        rl_fuliquandkou=(RelativeLayout)findViewById(R.id.rl_fuliquandkou);

        rl_store.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // storeId stays empty unless MOrderInfo ran, so this opens the store page only on
                // the order path.
                if (!TextUtils.isEmpty(storeId)) {
                    ActivityLauncher.startActivity(getContext(), CartHelper.storePageClass, TitleAct.class, "mid", storeId);
                }
            }
        }));
        mGuaGuaPay.setWipeAreaListener(new GuaGuaPay.OnWipeCompleteListener() {

            @Override
            public void onWiped() {
                // Posts to mHandler instead of touching tv_get here; the Handler is built with the
                // looper of the thread that constructs the fragment, so the view change runs
                // there.
                if (!TextUtils.isEmpty(couponId)) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        tv_get.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The result comes back through V2MGetShareRedPacketCoupon, which navigates away
                // and finishes on success.
                if (!TextUtils.isEmpty(couponId)) {
                    ProtoFactory.createGetShareRedPacketCoupon().load(getActivity(), FrgPaySuccess.this, "V2MGetShareRedPacketCoupon", couponId);
                }
            }
        }));
    }

    // 刮开后显示领取按钮
    private Handler mHandler = new Handler() {

        // msg.what is not checked, so any message shows the claim button.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_get.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        super.setActionBar(bar, context);
        mHeadLayout.setTitle("支付成功");
        mHeadLayout.getBtn_right().setText("关闭");
        mHeadLayout.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the screen from the header's right button, which is relabelled here.
                finish();
            }
        });
    }

    /**
     * Result of the order path. The discount rows keep their layout visibility, since loaddata
     * skips the visibility calls when from is 1. Each amount is written only when it is non-empty.
     */
    public void MOrderInfo(ApiResult action) {
        if (action.getCode() == 0 && action.getData() != null) {
            MOrder mOrder = (MOrder) action.getData();
            tv_price.setText(mOrder.price);
            tv_pay_type.setText("线上支付");
            tv_store_name.setText(mOrder.storeName);
            storeId = mOrder.storeId;


            if (mOrder.couponValue != null && !mOrder.couponValue.equals("")) {
                tv_mjdkou_name.setText("¥ " + mOrder.couponValue);
            }
            if (mOrder.repack != null && !mOrder.repack.equals("")) {
                tv_hbaodkou_name.setText("¥" + mOrder.repack);
            }
            // equals is called on discountInfo directly, so it must be non-null. "3", "4" or "5"
            // gives the VIP label; "1", "2" and any other value give the ordinary-user label.
            if (mOrder.discountInfo.equals("1") || mOrder.discountInfo.equals("2")) {
                tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
            } else {
                if (mOrder.discountInfo.equals("3") ||
                        mOrder.discountInfo.equals("4") ||
                        mOrder.discountInfo.equals("5")) {
                    tv_vipdkou_name.setText("VIP用户，享最高折扣优惠");
                } else {
                    tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
                }
            }
            if (mOrder.discountValue != null && !mOrder.discountValue.equals("")) {
                tv_vipdkou_p.setText("¥" + mOrder.discountValue);
            }
            // The union-coupon row is hidden for null, empty or "0"; for example, "5" shows it
            // with "¥5".
            if(mOrder.unionCoupon == null || mOrder.unionCoupon.equals("") || mOrder.unionCoupon.equals("0")){
                rl_fuliquandkou.setVisibility(View.GONE);
            }else{
                rl_fuliquandkou.setVisibility(View.VISIBLE);
                tv_fuliquandkou_p.setText("¥"+mOrder.unionCoupon);
            }
            ProtoFactory.createMembershipPointRequest().load(getContext(), this, "MGetMembershipPoint", mOrder.price);// 返积分数据
            ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), this, "V2MGetShareRedPacketCouponInfo", mOrder.id, null, 2D, 3D);// 活动等信息
        }
    }

    /**
     * Reward-points result: code 1 means msg holds the points text to show. Any other code shows 0
     * and toasts msg. A failed call or null data leaves the field unchanged.
     */
    public void MGetMembershipPoint(ApiResult action) {
        if (action.getCode() == 0 && action.getData() != null) {
            MRet mret = (MRet) action.getData();
            if (mret.code == 1) {
                tv_jifen.setText(mret.msg);
            } else {
                tv_jifen.setText(0 + "");
                Toast.makeText(getContext(), mret.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * getData is not null-checked here. couponId is overwritten each time, so an empty result also
     * clears an earlier coupon.
     */
    public void V2MGetShareRedPacketCouponInfo(ApiResult action) {
        if (action.getCode() == 0) {
            MGetRedPacketCouponInfo mGetRedPacketCouponInfo = (MGetRedPacketCouponInfo) action.getData();
            couponId = mGetRedPacketCouponInfo.couponId;
            if (!TextUtils.isEmpty(couponId)) {
                rl_coupon.setVisibility(View.VISIBLE);
                llayout_no.setVisibility(View.GONE);
                type = mGetRedPacketCouponInfo.type;
                // An activity coupon (type 4) fills only the activity panel and returns early, so
                // the scratch card stays hidden.
                if (mGetRedPacketCouponInfo.type == 4) {
                    ll_activity.setVisibility(View.VISIBLE);
                    miv_img_activity.setObj(mGetRedPacketCouponInfo.img);
                    tv_store_name_activity.setText(mGetRedPacketCouponInfo.storeName);
                    tv_info_activity.setText(mGetRedPacketCouponInfo.info);
                    return;
                }
                rl_guajiangquan.setVisibility(View.VISIBLE);
                tv_store_name_coupon.setText(mGetRedPacketCouponInfo.storeName);
                tv_qixian.setText("使用期限:  " + mGetRedPacketCouponInfo.beginTime + "-" + mGetRedPacketCouponInfo.endTime);
                // Types 1 to 3 each show one card style; any other type shows the card with only
                // the store name and validity period. Example: type 1 with full "100" and value
                // "10" shows "满100", "减10元" and "满减券:满100减10元".
                switch (mGetRedPacketCouponInfo.type) {
                    case 1:
                        rl_manjian.setVisibility(View.VISIBLE);
                        tv_man.setText("满" + mGetRedPacketCouponInfo.full);
                        tv_jian.setText("减" + mGetRedPacketCouponInfo.value + "元");
                        tv_info.setText("满减券:满" + mGetRedPacketCouponInfo.full + "减" + mGetRedPacketCouponInfo.value + "元");
                        break;
                    case 2:
                        rl_xianjin.setVisibility(View.VISIBLE);
                        tv_xianjin.setText(mGetRedPacketCouponInfo.value + "元");
                        tv_info.setText("现金券:" + mGetRedPacketCouponInfo.value + "元");
                        break;
                    case 3:
                        rl_shiwu.setVisibility(View.VISIBLE);
                        miv_img.setObj(mGetRedPacketCouponInfo.img);
                        tv_info.setText(mGetRedPacketCouponInfo.info);
                        break;

                }
            } else {
                // With no coupon, the container is still shown, with its empty-state view visible.
                rl_coupon.setVisibility(View.VISIBLE);
                llayout_no.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same claim handling as V2MGetShareRedPacketCoupon, but this one also requires non-null data
     * before it casts.
     */
    public void MGetUnionCoupon(ApiResult action) {
        if (action.getCode() == 0 && action.getData() != null) {
            MRet mRet = (MRet) action.getData();
            if (mRet.code == 1) {
                Toast.makeText(getContext(), "领取成功！", Toast.LENGTH_SHORT).show();
                if (type == 4) {
                    ActivityLauncher.startActivity(getContext(), CartHelper.giftCouponListClass, TitleAct.class, "title", "活动礼品券");
                } else {
                    ActivityLauncher.startActivity(getContext(), CartHelper.myCouponListClass, TitleAct.class, "title", "我的优惠券", "type", type);
                }
                finish();
            } else {
                Toast.makeText(getContext(), mRet.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 领取优惠券
     */
    public void V2MGetShareRedPacketCoupon(ApiResult action) {
        // On code 1, it opens the gift list for type 4, or else the coupon list with type passed
        // along. It then finishes, so going back does not return here. Other codes only toast the
        // server message.
        if (action.getCode() == 0) {
            MRet mRet = (MRet) action.getData();
            if (mRet.code == 1) {
                Toast.makeText(getContext(), "领取成功！", Toast.LENGTH_SHORT).show();
                if (type == 4) {
                    ActivityLauncher.startActivity(getContext(), CartHelper.giftCouponListClass, TitleAct.class, "title", "活动礼品券");
                } else {
                    ActivityLauncher.startActivity(getContext(), CartHelper.myCouponListClass, TitleAct.class, "title", "我的优惠券", "type", type);
                }
                finish();
            } else {
                Toast.makeText(getContext(), mRet.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets the label of the discount row. vip 3, 4 or 5 gives the VIP-member label; 1, 2, null or
     * any other value gives the ordinary-user label. The null checks come first, so unboxing vip
     * in the comparisons cannot throw.
     */
    public void MGetUserInfo(ApiResult action) {
        if (action.getCode() == 0) {
            MUser muser = (MUser) action.getData();
            if (muser.vip != null && muser.vip.intValue() == 1) {
                tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
            } else if (muser.vip != null && muser.vip.intValue() == 2) {
                tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
            } else if (muser.vip != null && (muser.vip == 3 || muser.vip == 4 || muser.vip == 5)) {
                tv_vipdkou_name.setText("VIP会员 尊享最高优惠");
            } else {
                tv_vipdkou_name.setText("普通用户 升级VIP会员享最高优惠");
            }
        }
    }

    /**
     * Result of the store path. It replaces the price shown from the extra and hides each discount
     * row whose amount is empty. It does not request coupon info, because loaddata already did
     * that for the store.
     */
    public void V2DirectPayInfo(ApiResult action) {
        if (action.getCode() == 0) {
            mv2QrUserPayInfo = (MV2QrUserPayInfo) action.getData();
            tv_store_name.setText(mv2QrUserPayInfo.storename);
            tv_price.setText(mv2QrUserPayInfo.price);
            tv_pay_type.setText(mv2QrUserPayInfo.paytype);

            if (mv2QrUserPayInfo.coupon != null && !mv2QrUserPayInfo.coupon.equals("")) {
                rl_mjdkou.setVisibility(View.VISIBLE);
                tv_mjdkou_name.setText("¥ " + mv2QrUserPayInfo.coupon);
            } else {
                rl_mjdkou.setVisibility(View.GONE);
            }
            if (mv2QrUserPayInfo.redpack != null && !mv2QrUserPayInfo.redpack.equals("")) {
                rl_hbaodkou.setVisibility(View.VISIBLE);
                tv_hbaodkou_name.setText("¥ " + mv2QrUserPayInfo.redpack);
            } else {
                rl_hbaodkou.setVisibility(View.GONE);
            }
            if (mv2QrUserPayInfo.discountmoney != null && !mv2QrUserPayInfo.discountmoney.equals("")) {
                rl_vipdkou.setVisibility(View.VISIBLE);
                tv_vipdkou_p.setText("¥ " + mv2QrUserPayInfo.discountmoney);
                // The label for the discount row comes from MGetUserInfo, so it is fetched only
                // when that row is shown.
                ProtoFactory.createGetUserInfoRequest().load(FrgPaySuccess.this.getActivity(), FrgPaySuccess.this, "MGetUserInfo");
            } else {
                rl_vipdkou.setVisibility(View.GONE);
            }
            // Unlike MOrderInfo, "0" is not treated as empty here, so a zero union coupon still
            // shows the row as "¥0".
            if(mv2QrUserPayInfo.unionCoupon == null || mv2QrUserPayInfo.unionCoupon.equals("")){
                rl_fuliquandkou.setVisibility(View.GONE);
            }else{
                rl_fuliquandkou.setVisibility(View.VISIBLE);
                tv_fuliquandkou_p.setText("¥"+mv2QrUserPayInfo.unionCoupon);
            }
            ProtoFactory.createMembershipPointRequest().load(getContext(), this, "MGetMembershipPoint", mv2QrUserPayInfo.price);
        }

    }

    /**
     * Result of the QR path: it fills the same fields as V2DirectPayInfo, then also requests
     * coupon info keyed by the QR code.
     */
    public void V2UserQrPayInfo(ApiResult action) {
        if (action.getCode() == 0) {
            mv2QrUserPayInfo = (MV2QrUserPayInfo) action.getData();
            tv_store_name.setText(mv2QrUserPayInfo.storename);
            tv_price.setText(mv2QrUserPayInfo.price);
            tv_pay_type.setText(mv2QrUserPayInfo.paytype);

            if (mv2QrUserPayInfo.coupon != null && !mv2QrUserPayInfo.coupon.equals("")) {
                rl_mjdkou.setVisibility(View.VISIBLE);
                tv_mjdkou_name.setText("¥ " + mv2QrUserPayInfo.coupon);
            } else {
                rl_mjdkou.setVisibility(View.GONE);
            }
            if (mv2QrUserPayInfo.redpack != null && !mv2QrUserPayInfo.redpack.equals("")) {
                rl_hbaodkou.setVisibility(View.VISIBLE);
                tv_hbaodkou_name.setText("¥ " + mv2QrUserPayInfo.redpack);
            } else {
                rl_hbaodkou.setVisibility(View.GONE);
            }
            if (mv2QrUserPayInfo.discountmoney != null && !mv2QrUserPayInfo.discountmoney.equals("")) {
                rl_vipdkou.setVisibility(View.VISIBLE);
                tv_vipdkou_p.setText("¥ " + mv2QrUserPayInfo.discountmoney);
                ProtoFactory.createGetUserInfoRequest().load(FrgPaySuccess.this.getActivity(), FrgPaySuccess.this, "MGetUserInfo");
            } else {
                rl_vipdkou.setVisibility(View.GONE);
            }
            if(mv2QrUserPayInfo.unionCoupon == null || mv2QrUserPayInfo.unionCoupon.equals("")){
                rl_fuliquandkou.setVisibility(View.GONE);
            }else{
                rl_fuliquandkou.setVisibility(View.VISIBLE);
                tv_fuliquandkou_p.setText("¥"+mv2QrUserPayInfo.unionCoupon);
            }
            ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), this, "V2MGetShareRedPacketCouponInfo", strQr, null, 2D, 6D);
            ProtoFactory.createMembershipPointRequest().load(getContext(), this, "MGetMembershipPoint", mv2QrUserPayInfo.price);
        }
    }

}
