package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.AppConfig;
import com.app.taoxin.act.ActLcOuyuinfovp;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.service.NavigationTarget;
import com.app.taoxin.utils.Navigator;
import com.baidu.frontia.Frontia;
import com.framewidget.LoadingImageConfig;
import com.framewidget.newMenu.CheckedChangeListener;
import com.framewidget.newMenu.PageSelectedListener;
import com.framewidget.newMenu.SlidingFragment;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.widget.ActionBar;
import com.taobao.openimui.F;
import com.taobao.openimui.custom.IMsgTopClickListener;
import com.taobao.openimui.custom.YWUtils;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MSysParams;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.TypeInfoCount;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.frg.FrgFriendapply;
import com.daltetia.ouyu.frg.FrgPersongroupinfo;
import com.daltetia.ouyu.item.Headlayout;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.social.yuehui.DateActionListener;
import com.daltetia.social.yuehui.DateListenerHub;
import com.daltetia.social.yuehui.DateTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgCxHome extends BaseFrg implements PageSelectedListener, CheckedChangeListener {
    public FragmentManager fragmentManager;
    public LinearLayout mLinearLayout_content;
    public SlidingFragment mSlidingFragment;
    private IYWConversationUnreadChangeListener mConversationUnreadChangeListener;
    private IYWConversationService mConversationService;
    private String data = "";
    private String storeId="";
    private void ParsePushMsg(String data) {
        try {
            JSONObject json = new JSONObject(data);
            Navigator.openPage(getContext(), json.getInt("redirectType"), json.getString("redirectContent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initPushReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("hongbao1");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("hongbao1")) {
                    ParsePushMsg(intent.getStringExtra("data"));
                }
            }
        };
        getContext().registerReceiver(receiver, filter);
    }

    private void initView() {
        CartHelper.goodsPageClass = FrgGoodsDetail.class;
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        mSlidingFragment = new SlidingFragment(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mLinearLayout_content, mSlidingFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        mSlidingFragment.addContentView(new FrgShouye(), "首页", R.drawable.btn_checked_shouye);
        mSlidingFragment.addContentView(new FrgLcRegouList(), "热购", R.drawable.btn_checked_regou);
        mSlidingFragment.addContentView(new FrgFxJishi(), "集市", R.drawable.btn_btn_checked_jishi);
        ShoppingCarAct shoppingCarAct = new ShoppingCarAct();
        Bundle b = new Bundle();
        b.putBoolean("closeable", false);
        shoppingCarAct.setArguments(b);
        mSlidingFragment.addContentView(shoppingCarAct, "购物车", R.drawable.btn_checked_gouwuche);
        mSlidingFragment.addContentView(new FrgWode(), "我的福利", com.daltetia.psocial.R.drawable.btn_checked_wode);
        mSlidingFragment.setMode(0);
        CartHelper.pushAliasListener = this::pushAliasChanged;
        CartHelper.storeOpener = this::onStoreSelected;
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        actionBar.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("NewApi")
    protected void create(Bundle bundle) {
        setId(getClass().getSimpleName());
        setContentView(R.layout.frg_cx_home);
        LoginHelper.requireLogin(getContext(), new LoginCallback() {@Override
            public void onLoggedIn(Context c, Object data) {
            }
        });
        initView();
        loaddata();
        Frontia.init(getContext(), "YOUR_FRONTIA_API_KEY");
        initPushReceiver();
        if (LoginHelper.isLoggedIn()) {
            ProtoFactory.createGetUserInfoRequest().request(getContext(), this, "SGetUserInfo");
        }
        CartHelper.payWebViewClass = FrgPayWebview.class;
        CartHelper.storePageClass = FrgStoreDetail.class;
        CartHelper.giftCouponListClass = FrgActiveCouponList.class;
        CartHelper.myCouponListClass = FrgWodeYouhuiquan.class;
        F.mDrwRight=R.drawable.demo_tribe_info_icon;
        DateListenerHub.setListener(new DateActionListener() {
            @Override
            public void onAction(Context context, String id) {
                ActivityLauncher.startActivity(getContext(), FrgTxFriendDetail.class, NoTitleAct.class, "id", id);
            }
        });
        // the forum and friend circle open the app's login through this
        ReplyUtils.loginPage = context -> AppConfig.toLogin((Context) context);
        peizhiOpenIm();
        if (!TextUtils.isEmpty(AppConfig.userId)) {
            AppConfig.setImAccount(AppConfig.userId, getContext());
            LoginSampleHelper.getInstance().initIMKit(AppConfig.userId);
            mConversationService = LoginSampleHelper.getInstance().getIMKit().getConversationService();
            mConversationUnreadChangeListener = () -> {
                mConversationService = LoginSampleHelper.getInstance().getIMKit().getConversationService();
                AppConfig.setUnreadCount(mConversationService.getAllUnreadCount());
            };
            mConversationUnreadChangeListener.onUnreadChange();
            mConversationService.addTotalUnreadChangeListener(mConversationUnreadChangeListener);
            LoginSampleHelper.getInstance().login_Sample(AppConfig.userId, AppConfig.userId, new IWxCallback() {
                @Override
                public void onSuccess(final Object... result) {
                    saveIdPasswordToLocal(AppConfig.userId, AppConfig.userId);
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int errCode, String description) {
                    //这些错误码或没有账号时，弹出登录框让用户重新登录。
                    if (errCode != 1 && errCode != 2 && errCode != 42 && errCode != 41 && errCode != 6
                            && !TextUtils.isEmpty(AppConfig.userId)) {
                        Toast.makeText(getContext(), description, Toast.LENGTH_SHORT).show();
                    } else {
                        ((MActivityActionbar) getContext()).showDialog(1);
                    }
                }
            });
        }
        DateTextUtils.inputView = obj -> ActivityLauncher.startActivity(getContext(), FrgFxYuehuididian.class, TitleAct.class);
        DateTextUtils.emojiView = this::openStoreDetail;
        com.daltetia.udowsmap.AppConfig.storeOpener = this::openStoreDetail;
        System.out.println("init:show" + System.currentTimeMillis());
        NavigationTarget jumpTarget = (NavigationTarget) getActivity().getIntent().getSerializableExtra("jump");
        if (jumpTarget != null) {
            jumpTarget.launch(getContext());
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (receiver != null) getContext().unregisterReceiver(receiver);
}

    BroadcastReceiver receiver;

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 103:
            case 106:
                updateShopCartCount();
                break;
            case 10000:
                mSlidingFragment.goWhere(0);
                break;
            case 10001:
                mSlidingFragment.goWhere(1);
                break;
            case 10002:
                mSlidingFragment.goWhere(2);
                break;
            case 10100:
                mSlidingFragment.goWhere(4);
                break;

            default:
                break;
        }
    }

    public void go2able() {
        if (!LoginHelper.isLoggedIn()) {
            this.mSlidingFragment.goBack();
            LoginHelper.requireLogin(this.getContext(), (context, obj) -> {
            });
        }
    }

    public void loaddata() {
        ProtoFactory.createSysParamsRequest().request(getActivity(), this, "MSysParams");
        CartHelper.loadCartNum(getContext(), this::reloadCartList);
        if (LoginHelper.isLoggedIn()) {
            ProtoFactory.createCountTypeNotify().request(getActivity(), this, "MCountTypeNotify");
        }
    }

    @Override
    public void onCheckedChanged(int group, int checkedId) {
        switch (checkedId) {
            case 1:
            case 2:
            case 3:
                go2able();
            case 0:
            case 4:
            default:
                break;
        }
        if (LoginHelper.isLoggedIn())
            switchStatusBarColor(checkedId);
    }

    @Override
    public void OnPageSelseTed(int index) {
        switch (index) {
            case 1:
            case 2:
            case 3:
                go2able();
            case 0:
            case 4:
            default:
                break;
        }
        if (LoginHelper.isLoggedIn())
            switchStatusBarColor(index);
    }

    public void SGetUserInfo(MUser ret, ApiResult api) {
        AppConfig.UserConfig = ret;
        ProtoFactory.createGetUserInfoApi().request(getContext(), this, "SGetUserInfo2", AppConfig.userId);
    }

    public void SGetUserInfo2(SUser ret, ApiResult api) {
        ReplyUtils.currentUser = ret;
    }

    public void MSysParams(final MSysParams ret, ApiResult api) {
        if (ret != null && api.getCode() == 0) {
            LoadingImageConfig.loadImage(getContext(), ServerConfig.getAppHost(), ServerConfig.getBaseUrl() + "/download.do?id=" + ret.param2, ret.param2);
        }
    }

    public void updateShopCartCount() {
        CartHelper.loadCartNum(getContext(), api -> mSlidingFragment.setBadge(3, CartHelper.cartNum));
    }

    public void MCountTypeNotify(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            TypeInfoCount typeCount = (TypeInfoCount) api.getData();
            AppConfig.setUnreadCount(typeCount.interaction + typeCount.logistics + typeCount.sysinfo);
        }
    }

    private void saveIdPasswordToLocal(String userId, String password) {
        IMPrefsTools.setStringPrefs(getContext(), "userId", userId);
        IMPrefsTools.setStringPrefs(getContext(), "password", password);
    }

    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (null != activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchStatusBarColor(int checkedId) {
        if (checkedId == 0 || checkedId == 4) {
            setWindowStatusBarColor(getActivity(), R.color.black99);
        } else {
            setWindowStatusBarColor(getActivity(), R.color.white);
        }
    }

    /*退出登录*/
    final void logoutIm(Context context) {
        LoginHelper.saveUser("", "", "");
        FrameworkInit.executor.send("FrgWode", 9, "");
        AppConfig.setPushAlias("", "");
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit(); // the chat account of the user logging out (userId is cleared above)
        imKit.getLoginService().logout(new IWxCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(Object... result) {
                IMPrefsTools.setStringPrefs(getContext(), "userId", "");
                IMPrefsTools.setStringPrefs(getContext(), "password", "");
                ActivityLauncher.showToast("登出成功", getContext());
            }
        });
        ImageUtils.handler.post(FrgCxHome::onEmptyCallback);
    }

    final void pushAliasChanged(String s) {
        AppConfig.bindPushAlias(getContext(), s);
    }

    final void openFriendDetailNoTitle(String s) {
        ActivityLauncher.startActivity(getContext(), FrgTxFriendDetail.class, NoTitleAct.class, "id", s);
    }

    //好友申请
    static void openFriendApply(Activity locActivity, String fromId, int type) {
        ActivityLauncher.startActivity(locActivity, FrgFriendapply.class, NoTitleAct.class, "applyId", fromId, "type", type);
    }

    final void setupHeadLayout(Object com) {
        Headlayout mHeadlayouts = (Headlayout) com;
        mHeadlayouts.rightButton.setBackgroundResource(R.drawable.chatpeopleinfo);
        mHeadlayouts.rightButton.setVisibility(android.view.View.VISIBLE);
        mHeadlayouts.rightButton.setOnClickListener(this::openOuyuInfoPage);
    }

    final void openStoreOrPerson(String mid) {
        if(mid.indexOf("@store")!=-1)
            ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", mid.replace("@store",""));
        else
        ActivityLauncher.startActivity(getContext(), Intent.FLAG_ACTIVITY_CLEAR_TOP, FrgPersongroupinfo.class, NoTitleAct.class, "mid", mid);
    }

    final void openFriendDetail(String otherId) {
        ActivityLauncher.startActivity(getContext(), Intent.FLAG_ACTIVITY_CLEAR_TOP, FrgTxFriendDetail.class, NoTitleAct.class, new Object[]{"id", otherId});
    }

    final void openLinkedActivity(String mId) {
        ActivityLauncher.startActivity(getContext(), FrgGuanLianHuodong.class, TitleAct.class, "id", mId);
    }

    //统计未读消息
    static void updateUnreadCount(int count) {
        AppConfig.setUnreadCount(count);
    }

    final void openOuyuInfoPage(View v) {
        Intent intent = new Intent(getActivity(), ActLcOuyuinfovp.class);
        startActivity(intent);
    }

    final void refreshCartCountAfterLoad(ApiResult api) {
        updateShopCartCount();
    }

    static void onEmptyCallback() {
    }

    final void reloadCartList(ApiResult result) {
        CartHelper.loadCartList(this.getContext(), "", this::refreshCartCountAfterLoad);
    }

    public void MStroeIsNew(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            if (ret.code == 0) {
                ActivityLauncher.startActivity(getContext(),FrgStoreDetail.class,TitleAct.class,"mid",storeId);
            } else if (ret.code == 1) {
                ActivityLauncher.startActivity(getContext(),FrgFangchanDetail.class,TitleAct.class,"mid",storeId);
            }
        }
    }
    final void onStoreSelected(Object obj) {
        this.storeId=obj.toString();
        com.daltetia.fx.proto.ProtoFactory.createStoreIsNewApi().request(getContext(),this,"MStroeIsNew",obj.toString());
    }

    final void openStoreDetail(Object obj) {
        ActivityLauncher.startActivity(getContext(),FrgStoreDetail.class,TitleAct.class,"mid",obj.toString());
    }

    private void peizhiOpenIm() {
        F.appName = getResources().getString(com.mdx.framework.R.string.app_name);
        F.mDrwRight=R.drawable.demo_tribe_info_icon;
        F.onPersonMsgInfoClick = this::openFriendDetail;
        F.onPersonGroupInfoClick = this::openStoreOrPerson;
        AppUtil.objectCallback = this::setupHeadLayout;
        AppUtil.stringListener = this::openFriendDetailNoTitle;
        F.onFriendsApplyClick = FrgCxHome::openFriendApply;
        F.mOnnotificationTishi = FrgCxHome::updateUnreadCount;
        F.OnLoginAgainClick = this::logoutIm;
        AppUtil.stringHandler = this::openLinkedActivity;
        YWUtils.setMsgTopClickListener(new IMsgTopClickListener() {
            @Override
            public void onWLCliced(String userID) {
                ActivityLauncher.startActivity(getContext(), FrgFxGonggao.class, TitleAct.class, "title", userID,"type",0);
            }

            @Override
            public void onHDCliced(String userID) {
                ActivityLauncher.startActivity(getContext(), FrgFxGonggao.class, TitleAct.class, "title", userID,"type",2);
            }
            @Override
            public void onTZCliced(String userID) {
                ActivityLauncher.startActivity(getContext(), FrgFxGonggao.class, TitleAct.class, "title", userID,"type",1);
            }
        });

    }

}
