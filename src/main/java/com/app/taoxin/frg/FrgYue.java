/*
 * Builds the balance screen: it shows the user's balance above a paged balance log and offers a
 * recharge button. create binds views, starts both loads, and only then calls the base create. The
 * balance arrives asynchronously in MMyMoney, while the log list fetches its own pages. Message 11
 * repeats both loads, and message 100 closes the screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.provider.MoneyCardSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.MyMoneyLogApi;

/**
 * 余额
 */
public class FrgYue extends BaseFrg {

    public LinearLayout bottom;
    public TextView clktv_chongzhi;
    public TextView tv_yue;
    public MPageListView mMPageListView;
    public Headlayout head;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yue);
        // Assigned before loaddata, so the flag already reads true when the requests start.
        LoadingShow = true;
        initView();
        loaddata();
        // The base create runs last, after the layout, views and requests are set up.
        super.create(savedInstanceState);
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The action bar gets its own Headlayout instead of the base one, titled "福利袋".
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);

        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("福利袋");
    }

    private void initView() {
        // These ids come from other libraries' resource classes, not this app's R.
        head = (Headlayout) findViewById(com.daltetia.ouyulib.R.id.head);
        bottom = (LinearLayout) findViewById(com.daltetia.ouyu.R.id.bottom);
        clktv_chongzhi = (TextView) findViewById(R.id.clktv_chongzhi);//充值
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        mMPageListView = (MPageListView) findViewById(R.id.mylistview);
        //设置监听
        clktv_chongzhi.setOnClickListener(this);
    }

    //获取用户余额
    private void getMyMoney() {
        // The reply goes to MMyMoney; 1d is passed as an extra request argument.
        ProtoFactory.createMyMoneyRequest().execute(getActivity(), this, "MMyMoney", 1d);
    }

    //获取余额账单
    private void getMyMoneyLog(){
        // A new request with default parameters is built on every call. MoneyCardSource formats
        // its rows, and reload fetches the first page.
        MyMoneyLogApi moneyLogApi = ProtoFactory.createMyMoneyLogApi();
        moneyLogApi.withDefaults();
        mMPageListView.setDataFormat(new MoneyCardSource());
        mMPageListView.setApiUpdate(moneyLogApi);
        mMPageListView.reload();
    }

    public void loaddata() {
        getMyMoney();
        getMyMoneyLog();
    }


    public void MMyMoney(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MUserMoney mUserMoney = (MUserMoney) result.getData();
            //页面展示余额
            tv_yue.setText(mUserMoney.balance);
        }
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //充值
            case R.id.clktv_chongzhi:
                // The recharge screen receives its title through the "title" extra.
                ActivityLauncher.startActivity(getContext(), FrgClChongzhi.class, TitleAct.class, "title", "充值");
                break;
        }
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            // Message 11 refreshes the balance and the log, as loaddata does.
            case 11:
                getMyMoney();
                getMyMoneyLog();
                break;

            //退出
            case 100:
                // Message 100 closes this screen.
                finish();
                break;
        }
    }
}
