/*
 * Drives a share-for-red-packet screen opened with a storeId or goodsId extra, and storeId wins
 * when both are set. The MShareRedpacket reply either shows the money panel and asks for coupon
 * info, or shows one of the other panels. The coupon info reply fills couponId and the coupon
 * card, and only after that can wiping the GuaGuaPay view send MGetShareRedPacketCoupon. Each
 * request carries a string that matches the method here that takes its reply. The two buttons open
 * other screens and report the share once each, and a scan result with request code 10 routes to a
 * detail screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.shoppingcar.util.GuaGuaPay;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGetRedPacketCouponInfo;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MShareRedpacket;
import com.daltetia.psocial.R;
import com.daltetia.qrdecode.CaptureActivity;

/**
 * 获取红包
 */
public class FrgGetRedPacket extends BaseFrg {
    /**
     * Panels that the reply handlers switch on. ll_has_money being visible is what both buttons
     * and the wipe listener check before they send anything.
     */
    public LinearLayout ll_has_money, ll_has_get, ll_wei_yong, ll_info, ll_shiwu_coupon, ll_manjian_coupon, ll_man;
    public ImageView iv_yiguoqi, iv_yishiyong;
    public ImageView iv, iv_other;
    public RelativeLayout rl_has_obtain, rl_jump_red_packet, rl_shang, rl_shang_one, rl_shiwu, rl_manjian, rl_coupon;
    public TextView tv_money_amount, tv_no_or_get_coupon;
    public Button btn_save, btn_use;
    public TextView tv_shiwu_or_manjian, tv_name, tv_qixian, tv_man_h, tv_jian_h, tv_manjian_hong;
    //实物
    public TextView tv_shiwu_info;
    public MImageView miv_head, miv_img;
    //满减
    public MImageView miv_head_one;
    public TextView tv_name_one, tv_qixian_one, tv_man_amout;

    /**
     * Wipe view. Its listener asks for the coupon, but only once couponId is known.
     */
    public GuaGuaPay guagua_share;
    /**
     * Filled from intent extras in create and may become null there, which TextUtils.isEmpty
     * treats as empty, so the "" defaults only matter before create runs.
     */
    private String storeId = "", goodsId = "";
    /**
     * Set from the coupon info reply. It stays empty until that reply arrives, which keeps the
     * wipe listener from sending.
     */
    private String couponId = "";
    /**
     * Each button reports the share at most once per fragment. Its flag drops to false on the
     * first report and nothing here sets it back, while each button keeps its own flag.
     */
    private boolean btnUse = true, btnSave = true;
    /**
     * Blocks repeated coupon requests while the user keeps wiping. It stays set once
     * MGetShareRedPacketCoupon returns code 0, and is cleared on a non-zero code so a later
     * wipe can send the request again.
     */
    private boolean isFirst = false;
    /**
     * Entry source from the int extra "from", 0 when absent. It is passed as a double in the
     * coupon info request.
     */
    private int from = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_get_red_packet);
        storeId = getActivity().getIntent().getStringExtra("storeId");
        goodsId = getActivity().getIntent().getStringExtra("goodsId");
        from = getActivity().getIntent().getIntExtra("from", 0);
        // initView must come before loaddata, because the reply handlers write into the views that
        // it looks up.
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);
        mHeadlayout.setTitle("淘信-分享领红包");
    }

    /**
     * Binds every view field, then sets miv_head and miv_head_one to draw as circles.
     */
    private void findVMethod() {
        ll_has_money = (LinearLayout) findViewById(R.id.ll_has_money);
        tv_money_amount = (TextView) findViewById(R.id.tv_money_amount);
        ll_has_get = (LinearLayout) findViewById(R.id.ll_has_get);
        ll_wei_yong = (LinearLayout) findViewById(R.id.ll_wei_yong);
        btn_use = (Button) findViewById(R.id.btn_use);
        btn_save = (Button) findViewById(R.id.btn_save);
        rl_jump_red_packet = (RelativeLayout) findViewById(R.id.rl_jump_red_packet);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        iv = (ImageView) findViewById(R.id.iv);
        ll_info = (LinearLayout) findViewById(R.id.ll_info);
        tv_shiwu_or_manjian = (TextView) findViewById(R.id.tv_shiwu_or_manjian);
        //实物
        ll_shiwu_coupon = (LinearLayout) findViewById(R.id.ll_shiwu_coupon);
        rl_shiwu = (RelativeLayout) findViewById(R.id.rl_shiwu);
        miv_img = (MImageView) findViewById(R.id.miv_img);
        rl_shang = (RelativeLayout) findViewById(R.id.rl_shang);
        miv_head = (MImageView) findViewById(R.id.miv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_qixian = (TextView) findViewById(R.id.tv_qixian);
        tv_shiwu_info = (TextView) findViewById(R.id.tv_shiwu_info);
        //满减
        ll_manjian_coupon = (LinearLayout) findViewById(R.id.ll_manjian_coupon);
        rl_manjian = (RelativeLayout) findViewById(R.id.rl_manjian);
        ll_man = (LinearLayout) findViewById(R.id.ll_man);
        tv_man_h = (TextView) findViewById(R.id.tv_man_h);
        tv_jian_h = (TextView) findViewById(R.id.tv_jian_h);
        rl_shang_one = (RelativeLayout) findViewById(R.id.rl_shang_one);
        miv_head_one = (MImageView) findViewById(R.id.miv_head_one);
        tv_name_one = (TextView) findViewById(R.id.tv_name_one);
        tv_qixian_one = (TextView) findViewById(R.id.tv_qixian_one);
        tv_manjian_hong = (TextView) findViewById(R.id.tv_manjian_hong);
        tv_man_amout = (TextView) findViewById(R.id.tv_man_amout);
        //失效
        iv_yiguoqi = (ImageView) findViewById(R.id.iv_yiguoqi);
        iv_yishiyong = (ImageView) findViewById(R.id.iv_yishiyong);

        rl_has_obtain = (RelativeLayout) findViewById(R.id.rl_has_obtain);
        tv_no_or_get_coupon = (TextView) findViewById(R.id.tv_no_or_get_coupon);
        iv_other = (ImageView) findViewById(R.id.iv_other);

        guagua_share = (GuaGuaPay) findViewById(R.id.guagua_share);
        miv_head.setCircle(true);
        miv_head_one.setCircle(true);
    }

    private void initView() {
        findVMethod();


        btn_use.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner with request code 10, which onActivityResult matches. This
                // runs on every click, whether or not a share is reported.
                getActivity().startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 10);
                //领红包
                if (ll_has_money.getVisibility() == View.VISIBLE && btnUse) {
                    btnUse = false;
                    if (!TextUtils.isEmpty(storeId)) {
                        ProtoFactory.createShareTalentShowApi().execute(getContext(), FrgGetRedPacket.this, "MShareTalentShow", 1.0, storeId, tv_money_amount.getText().toString());
                    } else if (!TextUtils.isEmpty(goodsId)) {
                        ProtoFactory.createShareTalentShowApi().execute(getContext(), FrgGetRedPacket.this, "MShareTalentShow", 2.0, goodsId, tv_money_amount.getText().toString());
                    }
                }

            }
        }));
        btn_save.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card bag screen on every click. The report below follows the btn_use
                // rules but uses btnSave as its flag.
                ActivityLauncher.startActivity(getContext(), FrgMycardbag.class, TitleAct.class, "title", "我的卡包");
                if (ll_has_money.getVisibility() == View.VISIBLE && btnSave) {
                    btnSave = false;
                    if (!TextUtils.isEmpty(storeId)) {
                        ProtoFactory.createShareTalentShowApi().execute(getContext(), FrgGetRedPacket.this, "MShareTalentShow", 1.0, storeId, tv_money_amount.getText().toString());
                    } else if (!TextUtils.isEmpty(goodsId)) {
                        ProtoFactory.createShareTalentShowApi().execute(getContext(), FrgGetRedPacket.this, "MShareTalentShow", 2.0, goodsId, tv_money_amount.getText().toString());
                    }
                }
            }
        }));
        rl_jump_red_packet.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgHongbaoMain.class, TitleAct.class, "");
            }
        }));

        guagua_share.setWipeAreaListener(new GuaGuaPay.OnWipeCompleteListener() {
            @Override
            public void onWiped() {
                if (ll_has_money.getVisibility() == View.VISIBLE) {
                    // couponId is non-empty only after the coupon info reply. isFirst is set
                    // before the request, so further wipe callbacks send nothing until a failed
                    // reply clears it.
                    if (!TextUtils.isEmpty(couponId) && !isFirst) {
                        isFirst = true;
                        ProtoFactory.createGetShareRedPacketCoupon().load(getContext(), FrgGetRedPacket.this, "MGetShareRedPacketCoupon", couponId);
                    }
                }
            }
        });
    }

    public void loaddata() {
        // storeId is checked first, so with both extras the request is keyed by store with 1.0.
        // With neither extra, nothing is sent and no panel is switched on.
        if (!TextUtils.isEmpty(storeId)) {
            ProtoFactory.createShareRedpacket().send(getContext(), this, "MShareRedpacket", 1.0, storeId);
        } else if (!TextUtils.isEmpty(goodsId)) {
            ProtoFactory.createShareRedpacket().send(getContext(), this, "MShareRedpacket", 2.0, goodsId);
        }
    }

    public void MShareRedpacket(ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                MShareRedpacket m = (MShareRedpacket) api.getData();
                // A non-empty money string opens the money path. Otherwise msg decides which panel
                // appears, and a null msg changes nothing.
                if (!TextUtils.isEmpty(m.money)) {
                    ll_has_money.setVisibility(View.VISIBLE);
                    tv_money_amount.setText(m.money);
                    // Keyed by storeId when it is set, else by goodsId, with null and 2.0 fixed
                    // and from as the last argument. The reply supplies couponId.
                    ProtoFactory.createGetShareRedPacketCouponInfo().load(getContext(), this, "MGetShareRedPacketCouponInfo", TextUtils.isEmpty(storeId) ? goodsId : storeId, null, 2.0, Double.valueOf(from));
                } else {
                    if (m.msg != null) {
                        // A msg containing 未用 shows ll_wei_yong together with rl_has_obtain. Any
                        // other msg shows ll_has_get.
                        if (m.msg.contains("未用")) {
                            ll_wei_yong.setVisibility(View.VISIBLE);
                            rl_has_obtain.setVisibility(View.VISIBLE);
                        } else {
                            ll_has_get.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /** Reply to the share report sent by btn_use/btn_save; the screen shows nothing for it. */
    public void MShareTalentShow(ApiResult api) {
    }

    public void MGetShareRedPacketCoupon(ApiResult api) {
        if (api.getCode() != 0) {
            isFirst = false;
        }
    }

    public void MGetShareRedPacketCouponInfo(ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() == null) {
                return;
            } else {
                MGetRedPacketCouponInfo m = (MGetRedPacketCouponInfo) api.getData();
                // couponId is stored before type is looked at, so it is kept for every type. Type
                // 0 shows rl_has_obtain with the empty message, 1 and 3 fill the two coupon
                // layouts, and 2 or any other value changes no view.
                couponId = m.couponId;
                switch (m.type) {
                    case 0:
                        rl_has_obtain.setVisibility(View.VISIBLE);
                        tv_no_or_get_coupon.setText("券已被领完，谢谢参与！");
                        break;
                    case 1:
                        //满减
                        rl_coupon.setVisibility(View.VISIBLE);
                        ll_manjian_coupon.setVisibility(View.VISIBLE);
                        tv_shiwu_or_manjian.setText("恭喜您获得满减券");
                        tv_man_h.setText(m.full + "");
                        tv_jian_h.setText(m.value + "");
                        // For example, full 100 and value 20 give 满100减20. The + "" on the lines
                        // above turns the numbers into text for setText.
                        tv_manjian_hong.setText("满" + m.full + "减" + m.value);
                        miv_head_one.setObj(m.storeImg);
                        tv_name_one.setText(m.storeName);
                        tv_qixian_one.setText(m.beginTime + "-" + m.endTime);
                        tv_man_amout.setText(m.full + "");
                        break;
                    case 2:
                        break;
                    case 3:
                        //实物
                        rl_coupon.setVisibility(View.VISIBLE);
                        ll_shiwu_coupon.setVisibility(View.VISIBLE);
                        tv_shiwu_or_manjian.setText("恭喜您获得实物券");
                        miv_img.setObj(m.img);
                        miv_head.setObj(m.storeImg);
                        tv_name.setText(m.storeName);
                        tv_shiwu_info.setText(m.info);
                        tv_qixian.setText(m.beginTime + "-" + m.endTime);
                        break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that brings no intent has nothing to read, so the method stops here after the
        // super call.
        if (null == data) {
            return;
        }
        // Code 10 is the scan started by btn_use. The codedContent text is matched in order, so a
        // text holding both goods/ and store/ goes to the goods detail.
        if (requestCode == 10) {
            String url = data.getStringExtra("codedContent");
            if (url.contains("goods/")) {
                // The id is the last piece after splitting on /, so a/goods/123 gives 123.
                ActivityLauncher.startActivity(getActivity(), FrgGoodsDetail.class, TitleAct.class, "mid", url.split("/")[url.split("/").length - 1]);
            } else if (url.contains("store/")) {
                ActivityLauncher.startActivity(getActivity(), FrgStoreDetail.class, TitleAct.class, "mid", url.split("/")[url.split("/").length - 1]);
            } else if (url.startsWith("storeId=")) {
                // Drops the 8 characters of storeId=, so storeId=45 gives 45.
                ActivityLauncher.startActivity(getContext(), FrgToStorePay.class, TitleAct.class, "mid", url.substring(8, url.length()));
            } else if (url.toUpperCase().startsWith("HTTP")) {
                ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "title", "详情", "url", url);
            }
        }
    }
}
