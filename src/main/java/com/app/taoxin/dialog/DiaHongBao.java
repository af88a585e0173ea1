/*
 * Presents a red packet in a popup activity: the sender's avatar and name, the amount, a remark,
 * an ad image, and the packet's address and distance resolved by AMap reverse geocoding. Intent
 * extras in create() and framework messages in disposeMsg() choose the view mode: the full packet,
 * a claimable packet, the claim button, or the lottery panel. Tapping the coin starts a looping 3D
 * spin and sends an AddUserRedPacket request. Its response flips a flag through a Handler, so the
 * spin stops at the end of the current turn and shows either the amount won or a miss. The lottery
 * button then fetches coupon info, which stores couponId and coupontype for the claim button and
 * the success dialog to use later.
 */
package com.app.taoxin.dialog;


import com.mdx.framework.FrameworkInit;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.taoxin.AppConfig;
import com.app.taoxin.anim.Rotate3dAnimation;
import com.app.taoxin.frg.FrgHongbaoYue;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGetRedPacketCouponInfo;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.GetRedPacketCoupon;
import com.daltetia.common.proto.api.GetRedPacketCouponInfo;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.fx.proto.request.AddUserRedPacket;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.ToastUtil;

public class DiaHongBao extends MActivity implements GeocodeSearch.OnGeocodeSearchListener {

    public MImageView miv_head;
    public TextView tv_name;
    public TextView tv_money_tip;
    public TextView tv_distance_tip;
    public TextView tv_area;
    public ImageView iv_hongbao_coin;
    public TextView tv_remark;
    public MImageView miv_adv;
    public TextView tv_view_detail;
    public ImageView iv_close;
    public LinearLayout ll_hongbao;
    public LinearLayout ll_money_tip;
    public LinearLayout ll_get_packet;
    public FrameLayout fl_show_quan;
    public ImageView iv_dengnigua;
    public Button btn_guajiang;
    // 抽奖之后的数据
    public RelativeLayout rl_guajiangquan;
    public RelativeLayout rl_manjian;
    public TextView tv_man;
    public TextView tv_jian;
    public RelativeLayout rl_xianjin;
    public TextView tv_xianjin;
    public RelativeLayout rl_shiwu;
    public MImageView miv_img; // 实物图片
    public ImageView iv_weizhongjiang;

    public TextView tv_storename;
    public TextView tv_info;
    public TextView tv_qixian;
    public ImageView iv_ljlq;

    public Button btn_ljlq; // 立即领取按钮
    public TextView tv_obtain_money;
    public TextView tv_not_obtain;
    public Button btn_fenxiang_pengyouquan;
    public Button btn_fenxiang_pengyouquan_daiquan;


    /**
     * True while the claim response is pending. onAnimationEnd reads it after each turn to decide
     * whether to spin again or show the result.
     */
    private boolean showIconAnimation = true;

    // 收到领取结果后停止金币的旋转动画
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled, and only MAddUserRedPacket sends it. The flag is read
            // when an animation ends, so the coin always finishes its current 3-second turn before
            // stopping.
            if (msg.what == 0) {
                showIconAnimation = false;
            }
        }
    };
    AddUserRedPacket apiMAddUserRedPacket;
    private GetRedPacketCoupon apiMGetRedPacketCoupon;
    private GetRedPacketCouponInfo apiMGetRedPacketCouponInfo;
    /**
     * Set once the claim result has been displayed. The close button and the back key send the
     * list-refresh message only when it is true.
     */
    Boolean isObtain = false;
    /**
     * Stays 0 until MGetRedPacketCouponInfo stores the prize type. It is passed as "type" when the
     * coupon list opens from the success dialog.
     */
    int coupontype = 0;
    /**
     * Null until coupon info arrives. getRedPacketCoupon refuses to send a claim without it.
     */
    public String couponId;

    /**
     * Binds every view and attaches every listener. It must run after setContentView, because
     * findViewById needs the inflated layout.
     */
    private void findVMethod() {
        miv_head = (MImageView) findViewById(R.id.miv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_money_tip = (TextView) findViewById(R.id.tv_money_tip);
        tv_distance_tip = (TextView) findViewById(R.id.tv_distance_tip);
        tv_area = (TextView) findViewById(R.id.tv_area);
        iv_hongbao_coin = (ImageView) findViewById(R.id.iv_hongbao_coin);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        miv_adv = (MImageView) findViewById(R.id.miv_adv);
        tv_view_detail = (TextView) findViewById(R.id.tv_view_detail);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        ll_hongbao = (LinearLayout) findViewById(R.id.ll_hongbao);
        ll_money_tip = ((LinearLayout) findViewById(R.id.ll_money_tip));
        ll_get_packet = ((LinearLayout) findViewById(R.id.ll_get_packet));
        fl_show_quan = (FrameLayout) findViewById(R.id.fl_show_quan);
        iv_dengnigua = (ImageView) findViewById(R.id.iv_dengnigua);
        btn_guajiang = (Button) findViewById(R.id.btn_guajiang);
        // Hides the scratch cover and reveals the prize area at once. The inner panels stay hidden
        // until MGetRedPacketCouponInfo makes the matching one visible.
        btn_guajiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_show_quan.setVisibility(View.GONE);
                rl_guajiangquan.setVisibility(View.VISIBLE);
                // 向服务器请求优惠券的信息
                getCouponInfo();


            }
        });

        rl_guajiangquan = (RelativeLayout) findViewById(R.id.rl_guajiangquan);

        rl_manjian = (RelativeLayout) findViewById(R.id.rl_manjian);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_jian = (TextView) findViewById(R.id.tv_jian);

        rl_xianjin = (RelativeLayout) findViewById(R.id.rl_xianjin);
        tv_xianjin = (TextView) findViewById(R.id.tv_xianjin);

        rl_shiwu = (RelativeLayout) findViewById(R.id.rl_shiwu);
        miv_img = (MImageView) findViewById(R.id.miv_img);
        iv_weizhongjiang = (ImageView) findViewById(R.id.iv_weizhongjiang);


        tv_storename = (TextView) findViewById(R.id.tv_storename);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_qixian = (TextView) findViewById(R.id.tv_qixian);
        iv_ljlq = (ImageView) findViewById(R.id.iv_ljlq);

        btn_ljlq = (Button) findViewById(R.id.btn_ljlq);
        btn_ljlq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRedPacketCoupon();
                btn_ljlq.setClickable(false);// 将按钮设置为不可点击，防止多次重复点击

            }
        });//立即领取按钮



        tv_obtain_money = (TextView) findViewById(R.id.tv_obtain_money);
        tv_not_obtain = (TextView) findViewById(R.id.tv_not_obtain);
        btn_fenxiang_pengyouquan = (Button) findViewById(R.id.btn_fenxiang_pengyouquan);
        btn_fenxiang_pengyouquan_daiquan = (Button) findViewById(R.id.btn_fenxiang_pengyouquan_daiquan);
        btn_fenxiang_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button names the store when there is one and falls back to the nickname.
                AppConfig.share(DiaHongBao.this, AppConfig.SHARE_URL_HONGBAO + mRedPacket.id + "&type=1&money=" + obtainMoney, "我在淘信抢了" + (!TextUtils.isEmpty(mRedPacket.storeName) ? mRedPacket.storeName : mRedPacket.nickName) + "发的现金红包，还能抽奖得好礼！");
                // After the share sheet opens, posts message 114 with the packet id to
                // FrgHongbaoMain. The close button does the same after a claim.
                FrameworkInit.executor.send("FrgHongbaoMain", 114, mRedPacket.id);
            }
        });
        btn_fenxiang_pengyouquan_daiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before sharing so repeated taps cannot open several share requests. The
                // plain share button above does not do this.
                btn_fenxiang_pengyouquan_daiquan.setClickable(false);
                if (!TextUtils.isEmpty(mRedPacket.storeName)) {
                    AppConfig.share(DiaHongBao.this, AppConfig.SHARE_URL_HONGBAO + mRedPacket.id + "&type=1&money=" + obtainMoney, "我在淘信抢了" + mRedPacket.storeName + "发的现金红包，还能抽奖得好礼！");
                } else {
                    AppConfig.share(DiaHongBao.this, AppConfig.SHARE_URL_HONGBAO + mRedPacket.id + "&type=1&money=" + obtainMoney, "我在淘信抢了" + mRedPacket.nickName + "发的现金红包，还能抽奖得好礼！");
                }
                FrameworkInit.executor.send("FrgHongbaoMain", 114, mRedPacket.id);
            }
        });

        iv_hongbao_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns from 0 to 360 degrees around the view's centre with zero depth. The width
                // and height are read at click time, when layout has already happened.
                final Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(
                        0, 360,
                        iv_hongbao_coin.getWidth() / 2F,
                        iv_hongbao_coin.getHeight() / 2F,
                        0, false
                );
                // Each turn lasts 3000 ms, and fillAfter keeps the final frame. The result
                // therefore appears between 0 and 3 seconds after the response arrives.
                rotateAnimation.setDuration(3000);
                rotateAnimation.setFillAfter(true);
                iv_hongbao_coin.setAnimation(rotateAnimation);

                // The claim request goes out in the same click that starts the spin, so network
                // time overlaps the animation. The tag "MAddUserRedPacket" matches the name of the
                // result handler below.
                apiMAddUserRedPacket = com.daltetia.fx.proto.ProtoFactory.createAddUserRedPacket();
                apiMAddUserRedPacket.sendRequest(getContext(), DiaHongBao.this, "MAddUserRedPacket", mRedPacket.id);


                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 结果未返回前一直旋转
                        if (showIconAnimation) {
                            // Restarting the same Animation object keeps this listener attached,
                            // so the loop continues until the flag turns false.
                            iv_hongbao_coin.startAnimation(animation);
                        } else {

                            // Alpha 0 hides the coin but keeps its space in the layout. Clicks
                            // were already disabled when the spin started.
                            iv_hongbao_coin.setAlpha(0);

                            // A positive amount string such as "1.50" shows the amount panel. An
                            // empty string, or one that parses to zero such as "0.00", shows the
                            // not-obtained text instead.
                            if (!TextUtils.isEmpty(obtainMoney) && Double.valueOf(obtainMoney) != 0) {
                                ll_get_packet.setVisibility(View.VISIBLE);
                                tv_obtain_money.setText(obtainMoney);
                                // Posts message 11 with an empty payload to FrgWode.
                                FrameworkInit.executor.send("FrgWode", 11, "");

                                // code is the value returned with the claim response. Only 1
                                // reveals the share-and-check-balance button.
                                if (code == 1) {
                                    btn_fenxiang_pengyouquan_daiquan.setVisibility(View.VISIBLE);//设置分享并查看余额按钮
                                }
                            } else {
                                ll_get_packet.setVisibility(View.GONE);
                                tv_not_obtain.setVisibility(View.VISIBLE);
                            }
                            tv_view_detail.setVisibility(View.VISIBLE);//设置查看余额的按钮
                            isObtain = true;// 当领取红包之后，点击关闭按钮时，刷新列表
                        }

                    }
                });
                iv_hongbao_coin.startAnimation(rotateAnimation);
                // Stops a second tap from sending another claim request while the first is
                // spinning.
                iv_hongbao_coin.setClickable(false);


            }
        });
        tv_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FrameworkInit.executor.send("FrgHongbaoMain", 114, mRedPacket.id);
                // Sends the same 114 message, then opens the balance page with a fixed title and
                // the packet id as "mid".
                ActivityLauncher.startActivity(getContext(), FrgHongbaoYue.class, NoTitleAct.class, "title", "淘信红包", "mid", mRedPacket.id);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first does not affect the next lines: the activity object and
                // mRedPacket stay reachable until this listener returns.
                DiaHongBao.this.finish();
                if (isObtain) {
                    FrameworkInit.executor.send("FrgHongbaoMain", 114, mRedPacket.id);
                }

            }
        });
    }

    /**
     * 提交留言的返回结果
     *
     * @param ret
     */
    public void MAddUserRedPacketRemark(ApiResult ret) {
        // A toast appears only for result code 0 with non-null data. Any other outcome is silent.
        if (ret.getCode() == 0) {
            if (ret.getData() != null) {
                MRet mRet = (MRet) ret.getData();
                ActivityLauncher.showToast("留言成功", getContext());
            }
        }
    }

    /**
     * Set only by update() and updateAvailable(). The listeners above read its id, storeName and
     * nickName, so one of those two methods must run before the buttons are used.
     */
    MRedPacket mRedPacket;

    public void update(MRedPacket mMRedPacket) {
        this.mRedPacket = mMRedPacket;
        // The avatar falls back to the store image, and the name below falls back to the store
        // name. A personal packet shows the person, and a store packet shows the store.
        if (!TextUtils.isEmpty(mMRedPacket.headImg)) {
            miv_head.setObj(mMRedPacket.headImg);
        } else {
            miv_head.setObj(mMRedPacket.storeImg);
        }
        if (!TextUtils.isEmpty(mMRedPacket.nickName)) {
            tv_name.setText(mMRedPacket.nickName);
        } else {
            tv_name.setText(mMRedPacket.storeName);
        }
        miv_head.setCircle(true);
        tv_money_tip.setText(mMRedPacket.amount + "");

        // Builds the point from the packet's coordinates. getAddress is asynchronous, so tv_area
        // is filled later, using whatever distance holds when the callback runs.
        LatLonPoint latLonPoint = new LatLonPoint(
                Double.valueOf(mMRedPacket.lat),
                Double.valueOf(mMRedPacket.lng));
        getAddress(latLonPoint);
        // When the ad image id fails the length check, the view becomes INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        tv_remark.setText(mMRedPacket.remark);
        // 图片id长度为32才是有效图片
        if (mMRedPacket.img.length() == 32) {
            miv_adv.setObj(mMRedPacket.img);
        } else miv_adv.setVisibility(View.INVISIBLE);

    }

    /**
     * 显示可领取的红包
     *
     * @param mMRedPacket
     */
    public void updateAvailable(MRedPacket mMRedPacket) {
        // Unlike update(), it hides the amount, distance and area rows, shows the coin to tap, and
        // starts no geocoding.
        this.mRedPacket = mMRedPacket;
        if (!TextUtils.isEmpty(mMRedPacket.headImg)) {
            miv_head.setObj(mMRedPacket.headImg);
        } else {
            miv_head.setObj(mMRedPacket.storeImg);
        }
        if (!TextUtils.isEmpty(mMRedPacket.nickName)) {
            tv_name.setText(mMRedPacket.nickName);
        } else {
            tv_name.setText(mMRedPacket.storeName);
        }

        miv_head.setCircle(true);
        ll_money_tip.setVisibility(View.GONE);
        tv_distance_tip.setVisibility(View.GONE);
        tv_area.setVisibility(View.GONE);

        iv_hongbao_coin.setVisibility(View.VISIBLE);
        tv_remark.setText(mMRedPacket.remark);
        // 图片id长度为32才是有效图片
        if (mMRedPacket.img.length() == 32) {
            miv_adv.setObj(mMRedPacket.img);
        } else miv_adv.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示抽奖界面及其内容
     */
    public void showQuan() {
        // Hides the claimed-amount panel and shows the lottery cover. The visibility checks make
        // repeated calls harmless.
        if (ll_get_packet.getVisibility() == View.VISIBLE) {
            ll_get_packet.setVisibility(View.GONE);
        }
        if (fl_show_quan.getVisibility() == View.GONE) {
            fl_show_quan.setVisibility(View.VISIBLE);
        }
    }


    private GeocodeSearch geocoderSearch;

    /**
     * 根据坐标获取地址
     *
     * @param latLonPoint
     */
    public void getAddress(LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        // The lookup runs asynchronously. Its result reaches onRegeocodeSearched because create()
        // registers this activity as the listener before any update() call.
        geocoderSearch.getFromLocationAsyn(query);
    }


    /**
     * 逆地理编码回调，显示地址和距离
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {


        // rCode is not checked. A missing result or address leaves tv_area unchanged.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        redPacketAddress = result.getRegeocodeAddress().getFormatAddress();

        if (!TextUtils.isEmpty(redPacketAddress)) {
            // The text after the first "市" is kept, which drops the province and city prefix. When
            // there is no "市", index is -1 and substring(0) keeps the whole address.
            int index = redPacketAddress.indexOf("市");
            // Under 1000 m the number is whole metres: 750 gives "750M". Otherwise kilometres are
            // shown with two digits cut off rather than rounded: 2345 gives 2, then 345/100 = 3,
            // then 345%100/10 = 4, so "2.34KM".
            if (distance < 1000) {


                tv_area.setText(redPacketAddress.substring(index + 1, redPacketAddress.length()) + " | " + (int) (distance % 1000) + "M");
            } else {
                tv_area.setText(redPacketAddress.substring(index + 1, redPacketAddress.length()) + " | " + (int) (distance / 1000) + "."
                        + (int) (distance % 1000) / 100 + "" + (int) (distance % 1000) % 100 / 10
                        + "KM");

            }
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Stays 0 unless the intent extra or disposeMsg type 1 sets it. In that case the area line
     * reads "… | 0M".
     */
    private float distance;// 首页传过来的距离，单位米
    String redPacketAddress;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The order matters: the layout is inflated before findVMethod, and the geocoder is
        // created before the switch, because update() calls getAddress, which uses geocoderSearch.
        setContentView(R.layout.psocial_frg_hongbao_see);
        this.setId("DiaHongBao");
        findVMethod();
        geocoderSearch = new GeocodeSearch(getContext());
        geocoderSearch.setOnGeocodeSearchListener(this);

        // A missing "type" extra gives 0, which falls to the default branch and binds nothing. A
        // "distance" of -1 is the marker for "not supplied" and keeps the current value.
        int type = getIntent().getIntExtra("type", 0);
        float beforeDistance = getIntent().getFloatExtra("distance", -1);
        // This local variable shadows the field. The field is assigned only when update() or
        // updateAvailable() runs in case 2 or 4.
        MRedPacket mRedPacket = (MRedPacket) getIntent().getSerializableExtra("packet");
        if (beforeDistance != -1) {
            distance = beforeDistance;
        }

        // These codes match disposeMsg types 2 to 5, so the same modes can be set from the intent
        // or by a later message.
        switch (type) {
            case 2:
                update(mRedPacket);
                break;
            case 3:
                btn_ljlq.setVisibility(View.VISIBLE);
                break;
            case 4:
                updateAvailable(mRedPacket);
                break;
            case 5:
                showQuan();
                break;

            default:
                break;
        }
    }

    @Override
    public void disposeMsg(int type, Object msg) {
        switch (type) {
            case 1:
                // The Object payload is cast to Float and unboxed. A payload of any other type
                // throws ClassCastException.
                distance = (float) msg;
                break;
            case 2:
                update((MRedPacket) msg);
                break;
            case 3:
                btn_ljlq.setVisibility(View.VISIBLE);
                break;
            case 4:
                updateAvailable((MRedPacket) msg);
                break;
            case 5:
                showQuan();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the raw msg string from the claim response. It is displayed as the amount and appended
     * as the money parameter of the share URL.
     */
    String obtainMoney;
    int code;

    /**
     * 领取红包
     *
     * @param ret
     */
    public void MAddUserRedPacket(ApiResult ret) {
        // Any response stops the spin. An error code, null data or empty msg leave obtainMoney
        // empty, so the "not obtained" text is shown.
        handler.sendEmptyMessage(0);
        // obtainMoney and code change only for code 0 with data and a non-empty msg. Otherwise
        // they keep their earlier values.
        if (ret.getCode() == 0) {
            if (ret.getData() != null) {
                MRet mRet = (MRet) ret.getData();
                if (!TextUtils.isEmpty(mRet.msg)) {
                    obtainMoney = mRet.msg;
                    code = mRet.code;
                    // Posts message 116 with the returned code to FrgHongbaoMain.
                    FrameworkInit.executor.send("FrgHongbaoMain", 116, code);

                }
            }
        }
    }

    /**
     * 领取优惠券的返回结果
     *
     * @param ret
     */

    public void MGetRedPacketCoupon(final ApiResult ret) {
        // Only a returned code of 1 opens the success dialog. Any other response shows nothing.
        if (ret.getCode() == 0) {
            if (ret.getData() != null) {
                MRet mRet = (MRet) ret.getData();
                // 如果获取成功，弹出对话框显示兑奖成功信息
                if (mRet.code == 1) {
                    showSuccessDialog();


                }
            }
        }
    }

    /**
     * 向服务器请求优惠类型和详情
     */
    public void getCouponInfo() {
        // The request is tagged "MGetRedPacketCouponInfo", the name of the result handler below,
        // and carries the packet id.
        apiMGetRedPacketCouponInfo = ProtoFactory.createGetRedPacketCouponInfo();
        apiMGetRedPacketCouponInfo.execute(getContext(), this, "MGetRedPacketCouponInfo", mRedPacket.id);
    }

    /**
     * 领取红包优惠券
     */
    public void getRedPacketCoupon() {
        apiMGetRedPacketCoupon = ProtoFactory.createGetRedPacketCoupon();
        // couponId is set only by MGetRedPacketCouponInfo, so the lottery has to be revealed
        // before this claim can be sent.
        if (couponId != null) {
            apiMGetRedPacketCoupon.execute(getContext(), this, "MGetRedPacketCoupon", couponId, mRedPacket.id);
            Toast.makeText(getContext(), "红包id" + mRedPacket.id, Toast.LENGTH_LONG);
        } else {
            ToastUtil.showToast(getContext(), "couponId为空！", Toast.LENGTH_LONG);
        }


    }


    /**
     * 向服务器请求抽奖信息 的返回结果
     */
    public void MGetRedPacketCouponInfo(ApiResult ret) {
        if (ret.getCode() == 0) {
            if (ret.getData() != null) {
                MGetRedPacketCouponInfo mGetRedPacketCouponInfo = (MGetRedPacketCouponInfo) ret.getData();
                // Both values are stored before the type checks, so a type-0 miss still records
                // couponId and sets coupontype to 0.
                couponId = mGetRedPacketCouponInfo.couponId;
                coupontype = mGetRedPacketCouponInfo.type;
                FrameworkInit.executor.send("FrgHongbaoMain", 120, mGetRedPacketCouponInfo.type);

                // Type 0 returns early, leaving the store name and validity rows unfilled. Types 1
                // to 3 each show one panel. Any other type shows no panel but still fills the rows
                // below.
                if (mGetRedPacketCouponInfo.type == 0) {
                    // 判断是否中奖,如果没中奖显示未中奖信息
                    iv_weizhongjiang.setVisibility(View.VISIBLE);
                    return;

                } else if (mGetRedPacketCouponInfo.type == 1) {
                    // 满减券
                    rl_manjian.setVisibility(View.VISIBLE);

                    tv_man.setText("满" + mGetRedPacketCouponInfo.full);
                    tv_jian.setText("减" + mGetRedPacketCouponInfo.value + "元");
                    tv_info.setText("满" + mGetRedPacketCouponInfo.full + "减" + mGetRedPacketCouponInfo.value + "元");
                } else if (mGetRedPacketCouponInfo.type == 2) {
                    // 现金券
                    rl_xianjin.setVisibility(View.VISIBLE);

                    tv_xianjin.setText(mGetRedPacketCouponInfo.value + "元");
                    tv_info.setText(mGetRedPacketCouponInfo.value + "元现金券");
                } else if (mGetRedPacketCouponInfo.type == 3) {
                    // 实物
                    rl_shiwu.setVisibility(View.VISIBLE);
                    miv_img.setObj(mGetRedPacketCouponInfo.img);
                    tv_info.setText(mGetRedPacketCouponInfo.info);
                    tv_info.setTextColor(Color.RED);
                }
                tv_storename.setText(mGetRedPacketCouponInfo.storeName);
                // Every hyphen in both timestamps becomes a dot. The single hyphen added between
                // them then reads as the range separator.
                String startData = mGetRedPacketCouponInfo.beginTime.replaceAll("-", ".");
                String endData = mGetRedPacketCouponInfo.endTime.replaceAll("-", ".");
                tv_qixian.setText(startData + "-" + endData);

            }
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm closes this activity and opens the coupon list
     * with coupontype as its "type" extra.
     */
    public void showSuccessDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(R.layout.common_dialog_title);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_quxiao = (TextView) dialog.findViewById(R.id.tv_quxiao);
        TextView tv_queding = (TextView) dialog.findViewById(R.id.tv_queding);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes before the dialog is dismissed. getContext() is still used
                // afterwards to launch the coupon list.
                DiaHongBao.this.finish();
                dialog.dismiss();
                ActivityLauncher.startActivity(getContext(), FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券", "type", coupontype);

            }
        });
        dialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the popup and sends the refresh message only after a claim. The key event is
        // still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DiaHongBao.this.finish();
            if (isObtain) {
                FrameworkInit.executor.send("FrgHongbaoMain", 114, mRedPacket.id);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
