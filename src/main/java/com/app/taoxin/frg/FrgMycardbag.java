/*
 * Shows the user's card bag: counts for member cards, coupons, cashback coupons and activity
 * coupons, the share red-packet balance with its expiry, and a banner carousel. loaddata fires six
 * requests, and each response arrives at the method whose name was passed with it. Those handlers
 * act only on code 0 with non-null data, and each writes its own views. Message 103 reruns all
 * requests, while 1000 reruns only the cashback count. Tapping a section opens its list screen
 * inside TitleAct with a title.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.LunboAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MShareRedpacket;
import com.daltetia.fx.proto.MShareRedpacketLunBoList;
import com.daltetia.fx.proto.MUserCoupon;
import com.daltetia.fx.proto.MUserReturnCouponList;
import com.daltetia.fx.proto.request.MyReturnCouponApi;
import com.daltetia.fx.proto.request.StoreCardNumRequest;
import com.daltetia.fx.proto.request.UserCouponApi;
import com.daltetia.fx.proto.request.UserCouponSumApi;
import com.daltetia.psocial.R;

public class FrgMycardbag extends BaseFrg {

    public TextView tv_red_packet_amount;
    public TextView tv_past_due;
    public LinearLayout card_ll_vip;
    public TextView card_tv_vip_num;

    public LinearLayout card_ll_youhuiquan;
    public TextView card_tv_youhuiquan_num;

    public LinearLayout card_ll_fanxianquan;
    public TextView card_tv_fanxianquan_num;

    public LinearLayout card_ll_huodongquan;
    public TextView card_tv_huodongquan_num;
    public CirleCurr cirleCurr_my_bag;

    private MyReturnCouponApi apiMMyReturnCoupon;
    private UserCouponSumApi apiMUserCouponSum;
    private StoreCardNumRequest apiMGetStoreCardNum;

    private LunboAdapter mAdaBannerMyCardBag;
    private MUser mMUser;


    private void findVMethod() {
        tv_red_packet_amount = (TextView) findViewById(R.id.tv_red_packet_amount);
        tv_past_due = (TextView) findViewById(R.id.tv_past_due);
        card_tv_vip_num = (TextView) findViewById(R.id.card_tv_vip_num);
        card_ll_vip = (LinearLayout) findViewById(R.id.card_ll_vip);
        card_ll_youhuiquan = (LinearLayout) findViewById(R.id.card_ll_youhuiquan);
        card_tv_youhuiquan_num = (TextView) findViewById(R.id.card_tv_youhuiquan_num);
        card_ll_fanxianquan = (LinearLayout) findViewById(R.id.card_ll_fanxianquan);
        card_tv_fanxianquan_num = (TextView) findViewById(R.id.card_tv_fanxianquan_num);
        card_ll_huodongquan = (LinearLayout) findViewById(R.id.card_ll_huodongquan);
        card_tv_huodongquan_num = (TextView) findViewById(R.id.card_tv_huodongquan_num);
        cirleCurr_my_bag = (CirleCurr) findViewById(R.id.cirleCurr_my_bag);
        // The member card row is hidden here, though it still gets a click listener.
        card_ll_vip.setVisibility(View.GONE);
        card_ll_vip.setOnClickListener(MycardbagFindFirstClickListener.create(this));
        card_ll_youhuiquan.setOnClickListener(MycardbagFindSecondClickListener.create(this));
        card_ll_fanxianquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgWodeFanxianquan.class,
                        TitleAct.class, "title", "我的返现券");
            }

        });
        card_ll_huodongquan.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgActiveCouponList.class,
                        TitleAct.class, "title", "活动礼品券");
            }
        }));
    }

    private void initView() {
        findVMethod();
    }

    final void onMemberCardClick(View v) {
        ActivityLauncher.startActivity(getContext(), FrgHuiyuancard.class,
                TitleAct.class, "title", "会员卡");
    }

    final void onCouponClick(View v) {
        ActivityLauncher.startActivity(getContext(), FrgWodeYouhuiquan.class,
                TitleAct.class, "title", "我的优惠券");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views.
        setContentView(R.layout.frgli_mycardbag);
        // Read from the hosting activity's Intent before views are bound; a missing extra leaves
        // it null.
        mMUser = (MUser) getActivity().getIntent().getSerializableExtra("user");
        initView();
        loaddata();
        super.create(savedInstanceState);
    }


    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // 103 reruns every request; 1000 refreshes only the cashback coupon count.
            case 103:
                loaddata();
                break;
            case 1000:
                getMMyReturnCoupon();
                break;
        }

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }


    public void loaddata() {
        apiMGetStoreCardNum = ProtoFactory.createStoreCardNumRequest();
        // The store card count comes back to MGetStoreCardNum.
        apiMGetStoreCardNum.sendRequest(getContext(), this, "MGetStoreCardNum");
        // Must be created before getMUserCouponSum, which uses this field rather than building its
        // own request.
        apiMUserCouponSum = ProtoFactory.createUserCouponSumApi();
        ProtoFactory.createMyShareRedpacketApi().execute(getContext(), this, "MMyShareRedpacket");
        ProtoFactory.createShareRedpacketListApi().execute(getContext(), this, "MShareRedpacketLunBoList");
        getMUserCouponSum();
        getMMyReturnCoupon();
        getUnionGoodsSum();

    }

    public void getMMyReturnCoupon() {
        // Builds a new request each time, with forced refresh locked on, a page size of 10 and 0d
        // as the argument; the response sets the cashback coupon count.
        apiMMyReturnCoupon = ProtoFactory.createMyReturnCouponApi();
        apiMMyReturnCoupon.setForceRefreshLocked(true);
        apiMMyReturnCoupon.setPageSize(10);
        apiMMyReturnCoupon.execute(getContext(), this,
                "MMyReturnCoupon", 0d);
    }

    public void getMUserCouponSum() {
        apiMUserCouponSum
                .execute(getContext(), this, "MUserCouponSum");
    }

    public void getUnionGoodsSum() {
        // Same setup as getMMyReturnCoupon but with 4d as the argument; only unionGoodsSum from
        // the response is shown, in the activity coupon row.
        UserCouponApi apiMUserCoupon = ProtoFactory.createUserCouponApi();
        apiMUserCoupon.setForceRefreshLocked(true);
        apiMUserCoupon.setPageSize(10);
        apiMUserCoupon.execute(getContext(), this,
                "MUserCoupon", 4d);
    }

    public void MGetStoreCardNum(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MRet mMRet = (MRet) mdata.getData();
                    // The count comes from MRet.code, e.g. a code of 3 shows "会员卡 (3)".
                    card_tv_vip_num.setText("会员卡 (" + mMRet.code + ")");
                }
                break;
            default:
                break;
        }
    }

    public void MMyReturnCoupon(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MUserReturnCouponList m = (MUserReturnCouponList) mdata

                            .getData();
                    // getNum is a field of the list result, shown in parentheses such as "(5)".
                    card_tv_fanxianquan_num.setText("(" + m.getNum + ")");
                }
                break;
            default:
                break;
        }
    }

    public void MMyShareRedpacket(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MShareRedpacket m = (MShareRedpacket) mdata.getData();
                    // TextUtils.isEmpty is true for both null and empty, so either case shows
                    // "0.00元" and hides the expiry line.
                    if (TextUtils.isEmpty(m.money)) {
                        tv_red_packet_amount.setText("0.00元");
                        tv_past_due.setVisibility(View.GONE);
                    } else {
                        // Example: money "12.50" with msg "7" shows "12.50元" and "将于7天后到期".
                        tv_red_packet_amount.setText(m.money + "元");
                        tv_past_due.setText("将于" + m.msg + "天后到期");
                        tv_past_due.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void MShareRedpacketLunBoList(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MShareRedpacketLunBoList m = (MShareRedpacketLunBoList) mdata
                            .getData();
                    // Each response builds a new adapter from the LunBos list, replacing the
                    // carousel's contents.
                    mAdaBannerMyCardBag = new LunboAdapter(getContext(), m.LunBos);
                    cirleCurr_my_bag.setAdapter(mAdaBannerMyCardBag);
                }
                break;
            default:
                break;
        }
    }

    public void MUserCouponSum(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MRet m = (MRet) mdata.getData();
                    // The coupon sum comes in MRet.code, the same field the member card count
                    // uses.
                    card_tv_youhuiquan_num.setText("(" + m.code + ")");
                }
                break;
            default:
                break;
        }
    }

    public void MUserCoupon(ApiResult mdata) {
        switch (mdata.getCode()) {
            case 0:
                if (mdata.getData() != null) {
                    MUserCoupon mMUserCoupon = (MUserCoupon) mdata.getData();
                    // Only unionGoodsSum is shown from this response, in the activity coupon row.
                    card_tv_huodongquan_num.setText("(" + mMUserCoupon.unionGoodsSum + ")");
                }
                break;
            default:
                break;
        }
    }

}
