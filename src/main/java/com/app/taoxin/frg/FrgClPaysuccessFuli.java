/*
 * Shows the result screen after a goods redemption. create reads the store title, qrmsg and the
 * goods check result from the Intent, and findVMethod fills the header from them. It then requests
 * share red-packet coupon info keyed by the first comma-separated part of qrmsg. The response
 * handler shows one coupon panel by type, or the no-coupon layout. Scratching reveals tv_get only
 * once couponId is known; tapping it claims the coupon and, on success, opens a list chosen by
 * type and closes the screen.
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

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGetRedPacketCouponInfo;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2CheckResultGoods;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.util.GuaGuaPay;

public class FrgClPaysuccessFuli extends BaseFrg {
    public TextView tv_price;
    public RelativeLayout rl_store;
    public TextView tv_store_name;
    public RelativeLayout rl_coupon;
    public LinearLayout ll_activity;
    public MImageView miv_img_activity;
    public TextView tv_store_name_activity, tv_info_activity;
    public RelativeLayout rl_guajiangquan, rl_zuo, rl_manjian, rl_xianjin, rl_shiwu;
    public TextView tv_man, tv_jian, tv_xianjin, tv_info, tv_qixian;
    public MImageView miv_img;
    public GuaGuaPay guagua_pay;
    public TextView tv_store_name_coupon, tv_get;
    public LinearLayout llayout_no;
    /**
     * storetitle and qrmsg are read from extras before findVMethod runs, which already uses
     * storetitle.
     */
    private String couponId = "",qrmsg,storetitle;
    private int type = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_get.setVisibility(View.VISIBLE);
        }
    };
    
    /**
     * Its goodsname, not a price, is what tv_price displays.
     */
    private MV2CheckResultGoods mv2CheckResultGoods;

    private void findVMethod() {
        tv_price = (TextView) findViewById(R.id.tv_price);
        rl_store = (RelativeLayout) findViewById(R.id.rl_store);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);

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
        llayout_no = (LinearLayout) findViewById(R.id.llayout_no);
        // These header fills rely on create reading the extras before initView; calling initView
        // earlier would leave both views unfilled.
        if(storetitle != null){
            tv_store_name.setText(storetitle);
        }
        if(mv2CheckResultGoods != null){
            tv_price.setText(mv2CheckResultGoods.goodsname);
        }
        // Unlike FrgClPaysuccess, tv_get is shown only when couponId is non-empty, so a wipe
        // finished before the info response arrives leaves the button hidden.
        guagua_pay.setWipeAreaListener(new GuaGuaPay.OnWipeCompleteListener() {
            @Override
            public void onWiped() {
                if (!TextUtils.isEmpty(couponId)) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        tv_get.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(couponId)) {
                    ProtoFactory.createGetShareRedPacketCoupon().load(getActivity(), FrgClPaysuccessFuli.this, "V2MGetShareRedPacketCoupon", couponId);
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
                getActivity().finish();
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_paysuccess_fuli);
        storetitle = getActivity().getIntent().getStringExtra("store");
        qrmsg = getActivity().getIntent().getStringExtra("qrmsg");
        mv2CheckResultGoods = (MV2CheckResultGoods) getActivity().getIntent().getSerializableExtra("info");
        initView();
        loaddata();
    }

    public void loaddata() {
        // split(",")[0] keeps the text before the first comma, e.g. "abc,12" gives "abc"; with no
        // comma the whole string is the key. The last argument is 5.0 on this screen.
        ProtoFactory.createGetShareRedPacketCouponInfo().load(getActivity(), FrgClPaysuccessFuli.this, "V2MGetShareRedPacketCouponInfo", qrmsg.split(",")[0], null, 2.0, 5.0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends 1002 to the target registered as "FrgGoodsdetailsDhuan" and 1001 to the one
        // registered as "FrgFoliquanlist" each time this screen is destroyed.
        FrameworkInit.executor.send("FrgGoodsdetailsDhuan", 1002, "");
        FrameworkInit.executor.send("FrgFoliquanlist", 1001, "");
    }
    /**
     * Non-zero response codes are ignored. With an empty couponId, rl_coupon stays visible
     * alongside llayout_no rather than being hidden. Type 4 shows the activity-gift layout, and
     * other types show the scratch card with the panel chosen by types 1 to 3.
     */
    public void V2MGetShareRedPacketCouponInfo(ApiResult pb) {
        if (pb.getCode() == 0) {
            final MGetRedPacketCouponInfo data = (MGetRedPacketCouponInfo) pb.getData();
            couponId = data.couponId;
            if(!TextUtils.isEmpty(couponId)){
                rl_coupon.setVisibility(View.VISIBLE);
                llayout_no.setVisibility(View.GONE);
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
                            // E.g. full 100 and value 10 give "满100", "减10元" and "满减券:满100减10元".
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
            }else{
                rl_coupon.setVisibility(View.VISIBLE);
                llayout_no.setVisibility(View.VISIBLE);
            }
        }

    }

    public void V2MGetShareRedPacketCoupon(ApiResult pb){
        if (pb.getCode() == 0) {
            final MRet data = (MRet) pb.getData();
            // data.code 1 means the coupon was claimed, and any other value shows the server's
            // message in a toast.
            if(data.code == 1){
                Toast.makeText(getContext(), "领取成功！", Toast.LENGTH_SHORT).show();
                // type 4 opens the gift list. Every other value, including 0 when no type was set,
                // opens the coupon list with type passed as "type".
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
