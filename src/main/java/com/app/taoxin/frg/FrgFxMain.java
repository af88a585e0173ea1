/*
 * Home fragment that binds the search, city and message views, fills the module list through
 * HomeModuleProvider and reacts to framework messages. Each request is sent through ProtoFactory
 * with a method name string, and the reply methods of that name below (MRouterStore,
 * MCountTypeNotify, MHasNews) update the views or the shared AppConfig values. disposeMsg lets
 * other screens change the city (1), force a list reload (101) or pass a router address (102),
 * which starts a delayed store lookup through the static handler. The store from the latest router
 * lookup lives in the static mMStore, so it outlives any single instance of this fragment.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.HomeModuleProvider;
import com.app.taoxin.view.StringPair;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MPullListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.TypeInfoCount;
import com.daltetia.fx.proto.MStore;

/**
 * Home screen. Without Wi-Fi it loads the home module list directly. On Wi-Fi with a known BSSID it first asks for
 * the store tied to the router's BSSID, and the list loads when that reply arrives.
 */
public class FrgFxMain extends BaseFrg {

    public MPageListView mMPageListView;
    public TextView mTextView_city;
    private Runnable runnable;
    /**
     * Set by every MRouterStore reply, even when the reply carries no data, and public static, so
     * other screens read the last store found.
     */
    public static MStore mMStore;
    public ImageView mImageView_xiaoxi;
    public ImageView mImageView_hot;
    public RelativeLayout mRelativeLayout_xiaoxi;
    /**
     * Static, so it is shared by all instances; onDestroy removes only this instance's runnable
     * from it.
     */
    static Handler handler = new Handler();
    /**
     * Router address delivered by message 102; the runnable reads it when it fires, not when it is
     * posted.
     */
    public String mac;
    public LinearLayout clk_mLinearLayout_search;

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The framework action bar is hidden completely for this screen.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.frg_fx_main);
        LoadingShow = false;
        initView();
        loaddata();
    }

    private void initView() {
        clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
        mImageView_xiaoxi = (ImageView) findViewById(R.id.mImageView_xiaoxi);
        mImageView_hot = (ImageView) findViewById(R.id.mImageView_hot);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mTextView_city = (TextView) findViewById(R.id.mTextView_city);
        mRelativeLayout_xiaoxi = (RelativeLayout) findViewById(R.id.mRelativeLayout_xiaoxi);
        clk_mLinearLayout_search.setOnClickListener(this);
        mTextView_city.setOnClickListener(this);
        mRelativeLayout_xiaoxi.setOnClickListener(this);
        // Built once per view setup; it reads mac at run time, so a later 102 message changes what
        // a still-pending post sends.
        runnable = new Runnable() {
            @Override
            public void run() {
                ProtoFactory.createRouterStoreApi().send(getContext(), FrgFxMain.this, "MRouterStore", mac);
            }
        };
        mMPageListView.setOnPullListener(new MPullListView.OnPullListener() {
            @Override
            public void onPullStateChanged(int i) {

            }

            @Override
            public void onPullRefresh() {

                // Anonymous users return here, so no unread-count request is sent for them.
                if (!LoginHelper.isLoggedIn()) {
                    return;
                }
                ProtoFactory.createCountTypeNotify().send(getContext(), FrgFxMain.this, "MCountTypeNotify");


            }
        });


    }

    /**
     * Ignored unless the code is 0 and data is present; otherwise the three counters are summed
     * into one unread total, e.g. interaction 2, logistics 1, sysinfo 0 gives 3.
     */
    public void MCountTypeNotify(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            TypeInfoCount typeInfoCount = (TypeInfoCount) result.getData();
            AppConfig.setUnreadCount(typeInfoCount.interaction + typeInfoCount.logistics + typeInfoCount.sysinfo);
        }
    }

    /**
     * Null data leaves the marker as it was; an MRet code of 1 shows it and any other code hides
     * it. The result code itself is not checked.
     */
    public void MHasNews(ApiResult result) {
        if (result.getData() == null)
            return;
        if (((MRet) result.getData()).code == 1)
            mImageView_hot.setVisibility(View.VISIBLE);
        else
            mImageView_hot.setVisibility(View.GONE);
    }

    /**
     * The result code is not checked, so a failed lookup still stores whatever data came back and
     * still loads the list. On Wi-Fi with a BSSID this is the first place the module list is
     * loaded.
     */
    public void MRouterStore(ApiResult result) {
        mMStore = (MStore) result.getData();
        // Tells FrgWode with message 1002 that the store has changed, before the list reload
        // starts.
        FrameworkInit.executor.send("FrgWode", 1002, null);
        mMPageListView.setDataFormat(new HomeModuleProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createModuleListApi().withDefaults());
        mMPageListView.reload();
    }

    /**
     * Inflates a new, parentless brand-logo view on every call.
     */
    public View bottomView() {
        return View.inflate(getContext(), R.layout.view_bottom_brand_logo, null);
    }

    @Override
    public void onDestroy() {
        // Pending lookups are dropped before destruction; otherwise the static handler would still
        // run the runnable and send a request for this fragment afterwards.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Context context;
        Class<?> className;
        // Search and city share the single TitleAct launch at the end; the message entry launches
        // or redirects on its own and returns early.
        if (view.getId() == R.id.clk_mLinearLayout_search) {
            context = getContext();
            className = FrgSearch.class;
        } else if (view.getId() == R.id.mTextView_city) {
            context = getContext();
            className = FrgFxChooseCity.class;
        } else if (view.getId() == R.id.mRelativeLayout_xiaoxi) {
            // With a user id the notice screen opens in NoTitleAct with type 1; without one the
            // login flow starts instead.
            if (!AppConfig.isEmpty(AppConfig.userId))
                ActivityLauncher.startActivity(getContext(), FrgFxGonggao.class, NoTitleAct.class, "type", 1);
            else
                AppConfig.toLogin(getContext());
            return;
        } else {
            // Any other view id is ignored.
            return;
        }
        ActivityLauncher.startActivity(context, className, TitleAct.class);
    }


    @Override
    public void disposeMsg(int msgid, Object obj) {
        switch (msgid) {
            case 1:
                // obj must be a StringPair; its second value becomes the city label before the
                // list is rebuilt with a fresh provider and API.
                StringPair sp = (StringPair) obj;
                mTextView_city.setText(sp.getSecond());
                FrameworkInit.executor.send("FrgShouye", 1, sp);//通知发一次事件给shouye更换城市
                mMPageListView.setDataFormat(new HomeModuleProvider());
                mMPageListView.setApiUpdate(ProtoFactory.createModuleListApi().withDefaults());
                mMPageListView.reload();
                break;
            case 101:
                mMPageListView.setDataFormat(new HomeModuleProvider());
                mMPageListView.setApiUpdate(ProtoFactory.createModuleListApi().withDefaults());
                mMPageListView.reload();
                break;
            case 102:
                // Removing the earlier post first restarts the 5-second wait, so messages at 0 s
                // and 3 s lead to one lookup at 8 s using the latest address.
                mac = obj.toString();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 5000);
                break;

        }
    }

    public void loaddata() {
        // On Wi-Fi with a known BSSID the list is not loaded here; MRouterStore loads it after the store reply.
        String bssid = null;
        // bssid stays null off Wi-Fi, or when getBSSID returns null, and then the list loads
        // straight away below.
        if (AppConfig.isWifiConnected(getContext())) {
            //获取wifi设备的MAC地址
            WifiManager wifi_service = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
            bssid = wifi_service.getConnectionInfo().getBSSID();
        }
        if (bssid != null) {
            // Colons are stripped before sending, so "aa:bb:cc:dd:ee:ff" goes out as
            // "aabbccddeeff".
            ProtoFactory.createRouterStoreApi().send(getContext(), FrgFxMain.this, "MRouterStore", bssid.replace(":", ""));
        } else {
            mMPageListView.setDataFormat(new HomeModuleProvider());
            mMPageListView.setApiUpdate(ProtoFactory.createModuleListApi().withDefaults());
            mMPageListView.reload();
        }
        // The label is only replaced when a saved city exists; otherwise the layout's text
        // remains.
        if (!AppConfig.isEmpty(AppConfig.getCity()))
            mTextView_city.setText(AppConfig.getCity());
        // The has-news check is only sent when a user id is present.
        if (!AppConfig.isEmpty(AppConfig.userId)) {
            LoadingShow = false;
            ProtoFactory.createHasNewsApi().send(getContext(), FrgFxMain.this, "MHasNews");
        }
    }
}
