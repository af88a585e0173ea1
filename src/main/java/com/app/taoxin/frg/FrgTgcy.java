/*
 * Shows a store's promotion members as a paged list under a header holding the store logo and
 * name, a superior's avatar and name, and two share entries. loaddata reads "mid", "storeImg" and
 * "storeName" from the intent, builds and adds the header, starts the member list and registers a
 * receiver for the "SHANGJI" broadcast. That receiver fills the superior section of the header,
 * and onDestroy unregisters it. Sharing the store requests share content and hands the returned
 * message to AppConfig.share; sharing goods opens FrgShareGoods with the same mid.
 */
package com.app.taoxin.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.SellerSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UserLevelListApi;
import com.daltetia.psocial.R;

public class FrgTgcy extends BaseFrg {

    public RelativeLayout rel_store;
    public MImageView iv_logo;
    public MImageView iv_touxiang;
    public TextView tv_name;
    public TextView tv_store_name;
    public RelativeLayout rel_share_dp;
    public LinearLayout lin_sj;
    public RelativeLayout rel_share_sp;
    public MPageListView mMPageListView;
    private String mid;
    private String storeImg;
    private String storeName;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tgcy);
        initView();
        loaddata();
    }

    private void initView() {

        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    private void getShareStore(String users) {
        ProtoFactory.createShareStoreApi().sendRequest(getActivity(), this, "ShareStore", users);
    }

    /**
     * Shares only when the request succeeds and the returned MRet also has code 0; its msg is the
     * text passed to the share.
     */
    public void ShareStore(MRet ret, ApiResult apiResult) {
        if (ret != null && apiResult.getCode() == 0) {
            if (ret.code == 0) {
                AppConfig.share(getContext(), ret.msg);
            }
        }
    }

    public void loaddata() {
        // The extras are read before gethead runs because the header shows storeImg and storeName
        // as soon as it is built.
        mid = getActivity().getIntent().getStringExtra("mid");
        storeImg = getActivity().getIntent().getStringExtra("storeImg");
        storeName = getActivity().getIntent().getStringExtra("storeName");
        mMPageListView.addHeaderView(gethead());

        getUserLevel(mid);
        // Registered after the header exists, so lin_sj, iv_touxiang and tv_name are set when a
        // broadcast arrives; it stays registered until onDestroy.
        getContext().registerReceiver(getshangji, new IntentFilter("SHANGJI"));
    }

    /**
     * Created with the fragment, so the same instance is registered in loaddata and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver getshangji = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SHANGJI")) {
                // The superior section is revealed only by this broadcast, filled from its
                // "headImg" and "nickName" extras.
                lin_sj.setVisibility(View.VISIBLE);
                String headImg = intent.getStringExtra("headImg");
                String nickName = intent.getStringExtra("nickName");
                iv_touxiang.setObj(headImg);
                tv_name.setText(nickName);
            }
        }
    };

    private View gethead() {
        View view = View.inflate(getContext(), R.layout.headlayout_tgd, null);
        iv_logo = (MImageView) view.findViewById(R.id.iv_logo);
        iv_touxiang = (MImageView) view.findViewById(R.id.iv_touxiang);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
        rel_store = (RelativeLayout) view.findViewById(R.id.rel_store);
        rel_share_dp = (RelativeLayout) view.findViewById(R.id.rel_share_dp);
        rel_share_sp = (RelativeLayout) view.findViewById(R.id.rel_share_sp);

        lin_sj = (LinearLayout) view.findViewById(R.id.lin_sj);

        iv_logo.setCircle(true);
        iv_logo.setObj(storeImg);
        tv_store_name.setText(storeName);
        rel_share_dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareStore(mid);
            }
        });
        rel_share_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgShareGoods.class, TitleAct.class, "mid", mid);
            }
        });
        return view;
    }

    /**
     * The list fetches members for this mid and builds rows with SellerSource; both are set before
     * reload so the first page uses them.
     */
    private void getUserLevel(String mid) {
        UserLevelListApi api = ProtoFactory.createUserLevelListApi();
        api.withValue(mid);

        mMPageListView.setApiUpdate(api);
        mMPageListView.setDataFormat(new SellerSource());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("推广成员");
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(getshangji);
        super.onDestroy();
    }

}
