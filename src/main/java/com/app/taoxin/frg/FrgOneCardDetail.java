/*
 * Shows the card balance and a paged log list that can be switched between two log types. Building
 * on FrgVipcard, create lets the base class set up, then shows the balance from
 * AppConfig.UserConfig.card and wires the charge button and two detail rows. loaddata creates the
 * CardLogListRequest and installs the list; both row listeners reuse that request, setting its
 * type to 1 or 2 and swapping in a matching CardLogProvider before reloading. Message 103 reloads
 * the current list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.CardLogProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MListView;
import com.daltetia.fx.proto.ProtoFactory;

public class FrgOneCardDetail extends FrgVipcard {
    private com.daltetia.fx.proto.request.CardLogListRequest mApiMGetCardLogList;
    /**
     * Log type sent with the request: 1.0 by default and from the ll_chare_detail row, 2.0 from
     * the ll_use_detail row.
     */
    private double type;
    /**
     * Shared by both row listeners, so the throttle applies across rows, not per row.
     */
    private long lastClickTime;
    private long spaceTime;

    class UseDetailClickListener implements View.OnClickListener {
        UseDetailClickListener() {
        }

        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // A tap counts only when more than spaceTime (1000 ms) has passed since the last
            // accepted one: after a tap at 5000, taps at 5800 and 6000 are ignored and one at 6001
            // is accepted.
            if (currentTime - FrgOneCardDetail.this.lastClickTime > FrgOneCardDetail.this.spaceTime) {
                FrgOneCardDetail.this.type = 2.0d;
                FrgOneCardDetail.this.mMPageListView.setDataFormat(new CardLogProvider(FrgOneCardDetail.this.type));
                // The request built in loaddata is reused here, so loaddata must have run before
                // either row is tapped.
                FrgOneCardDetail.this.mMPageListView.setApiUpdate(FrgOneCardDetail.this.mApiMGetCardLogList.setType(Double.valueOf(FrgOneCardDetail.this.type)));
                FrgOneCardDetail.this.mMPageListView.reload();
                // Only accepted taps move lastClickTime, so ignored taps do not extend the wait.
                FrgOneCardDetail.this.lastClickTime = currentTime;
            }
        }
    }

    class ChargeDetailClickListener implements View.OnClickListener {
        ChargeDetailClickListener() {
        }

        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - FrgOneCardDetail.this.lastClickTime > FrgOneCardDetail.this.spaceTime) {
                FrgOneCardDetail.this.type = 1.0d;
                FrgOneCardDetail.this.mMPageListView.setDataFormat(new CardLogProvider(FrgOneCardDetail.this.type));
                FrgOneCardDetail.this.mMPageListView.setApiUpdate(FrgOneCardDetail.this.mApiMGetCardLogList.setType(Double.valueOf(FrgOneCardDetail.this.type)));
                FrgOneCardDetail.this.mMPageListView.reload();
                FrgOneCardDetail.this.lastClickTime = currentTime;
            }
        }
    }

    public FrgOneCardDetail() {
        this.type = 1.0d;
        this.lastClickTime = 0;
        this.spaceTime = 1000;
    }

    final void openCharge(View v) {
        ActivityLauncher.startActivity(getContext(), FrgOnecardCharge.class, TitleAct.class, "title", "一卡通充值");
    }

    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        this.tv_yue.setText(String.valueOf(AppConfig.UserConfig.card));
        this.hlj_btn_chongzhi.setOnClickListener(this::openCharge);
        this.ll_use_detail.setOnClickListener(new UseDetailClickListener());
        this.ll_chare_detail.setOnClickListener(new ChargeDetailClickListener());
    }

    public void disposeMsg(int id, Object obj) {
        switch (id) {
            case 103:
                // The type and provider chosen last are kept, so the reload stays on the same log
                // type.
                this.mMPageListView.reload();
            default:
        }
    }

    public void loaddata() {
        this.mApiMGetCardLogList = ProtoFactory.createCardLogListRequest();
        // type is still 1.0 on the first load, so the page opens on the type-1 log.
        this.mMPageListView.setDataFormat(new CardLogProvider(this.type));
        this.mMPageListView.setApiUpdate(this.mApiMGetCardLogList.setType(Double.valueOf(this.type)));
        this.mMPageListView.setOnDataLoaded(new MListView.DataLoadedListener() {
            public void onDataLoaded(ApiResult result) {
            }

            public void onLoadStart() {
                // The balance is reread from AppConfig.UserConfig on each reload, so it follows any
                // change made there.
                FrgOneCardDetail.this.tv_yue.setText(String.valueOf(AppConfig.UserConfig.card));
            }
        });
        this.mMPageListView.reload();
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }
}
