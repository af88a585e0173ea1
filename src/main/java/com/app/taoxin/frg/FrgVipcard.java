/*
 * Shows a store card's balance and a paged list of its log entries, switching between charge
 * records (type 1) and use records (type 2). create reads mid, money and storeId from the intent
 * and finds the views. loaddata then fetches the balance into tv_yue through MGetStoreCard and
 * points mMPageListView at the log request for the current type. The recharge button opens
 * FrgVipCardCharge with the same mid, and message 103 reloads everything after a recharge.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.provider.StoreCardLogSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MStoreCard;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreCardRequest;
import com.daltetia.fx.proto.request.VipCardLogListRequest;
import com.daltetia.ouyulib.R;

public class FrgVipcard extends BaseFrg {

    /**
     * Current log filter. loaddata reads it, so a reload keeps the tab that was last chosen.
     */
    private double type = 1;
    public Headlayout head;
    public TextView tv_yue;
    public Button hlj_btn_chongzhi;
    public MPageListView mMPageListView;
    public LinearLayout ll_use_detail; //使用明细
    public LinearLayout ll_chare_detail;  //充值明细

    private String mid;
    private String money;
    private String storeId;//商户id

    private VipCardLogListRequest apiMGetVipCardLogList; //明细接口
    private StoreCardRequest apiMGetStoreCard;//一卡通余额接口

    /**
     * Both detail tabs share this timestamp. A tap is accepted only if more than spaceTime ms have
     * passed since the last accepted tap; for example, taps at 0, 600 and 1200 ms reload at 0 and
     * 1200 only.
     */
    private long lastClickTime = 0; //点击时间间隔 限制不能重复点击
    private long spaceTime = 1000;


    private void findVMethod() {
        head = (Headlayout) findViewById(R.id.head);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        hlj_btn_chongzhi = (Button) findViewById(R.id.hlj_btn_chongzhi);
        mMPageListView = (MPageListView) findViewById(R.id.mpv);
        ll_use_detail = (LinearLayout)findViewById(R.id.ll_use_detail);
        ll_chare_detail = (LinearLayout)findViewById(R.id.ll_chare_detail);

        hlj_btn_chongzhi.setOnClickListener(this::onChongzhiClick);
        ll_use_detail.setOnClickListener(this::onUseDetailClick);
        ll_chare_detail.setOnClickListener(this::onChargeDetailClick);
    }

    private void initView() {
        findVMethod();

    }

    final void onChongzhiClick(View v) {
        // The "mid" extra is read by FrgVipCardCharge.create.
        ActivityLauncher.startActivity(getContext(), FrgVipCardCharge.class, TitleAct.class, "title", "会员卡充值", "mid", mid);
    }

    //使用明细
    final void onUseDetailClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > spaceTime) {
            type = 2;

            // The row format and the request both switch to the new type before the list reloads.
            mMPageListView.setDataFormat(new StoreCardLogSource(type));
            mMPageListView.setApiUpdate(apiMGetVipCardLogList.filterByType(mid, type));
            mMPageListView.reload();
            lastClickTime = nowTime;
        }
    }

    //充值明细
    final void onChargeDetailClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > spaceTime) {
            type = 1;
            mMPageListView.setDataFormat(new StoreCardLogSource(type));

            mMPageListView.setApiUpdate(apiMGetVipCardLogList.filterByType(mid, type));
            mMPageListView.reload();
            lastClickTime = nowTime;
        }
    }


    public void MGetStoreCard(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MStoreCard storecard = ((MStoreCard) result.getData());
            // Shows the amount string as returned, with no unit added.
            tv_yue.setText(storecard.amount);
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vipcard);
        mid = getActivity().getIntent().getStringExtra("mid");
        money = getActivity().getIntent().getStringExtra("money");
        storeId = getActivity().getIntent().getStringExtra("storeId");

        // Views must be found before loaddata uses them. super.create runs last here.
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    @Override
    public void disposeMsg(int action, Object obj) {
        super.disposeMsg(action, obj);
        switch (action) {
            // FrgVipCardCharge sends this after a successful recharge. The handler refreshes the
            // balance and the list, then broadcasts an UPDATE intent to any registered receivers.
            case 103:
                loaddata();
                Intent intent = new Intent();
                intent.setAction("UPDATE");
                getActivity().sendBroadcast(intent);
                break;
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    public void loaddata() {
        // Creates fresh request objects on each call; the balance reply goes to MGetStoreCard.
        apiMGetStoreCard = ProtoFactory.createStoreCardRequest();
        apiMGetStoreCard.sendRequest(getContext(),FrgVipcard.this,"MGetStoreCard", mid, storeId);

        apiMGetVipCardLogList = ProtoFactory.createVipCardLogListRequest();
        mMPageListView.setDataFormat(new StoreCardLogSource(type));
        mMPageListView.setApiUpdate(apiMGetVipCardLogList.filterByType(mid, type));
        mMPageListView.reload();
    }
}
