/*
 * Shows one store's detail screen. It reads the store id ("mid"), a layout type and an optional
 * state from the launching intent, binds the views, builds a tabbed pager of child fragments, and
 * then starts several network requests. Each request's result comes back through the public
 * handler whose name matches the request tag. StoreDetail saves the returned MStore, which the buy
 * button, collect toggle, share, chat and red-packet paths read later, so several click handlers
 * return early until it has arrived. Cart figures come from CartHelper's static state, and
 * framework executor messages keep the category tab and the cart screen in step.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.FragmentListAdapter;
import com.app.taoxin.adapter.ImageAdapter3;
import com.app.taoxin.dialog.DiaServiceInfo;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.utils.TimeWindowUtil;
import com.app.taoxin.view.MyGridViews;
import com.app.taoxin.view.SimpleViewPagerIndicator;
import com.app.taoxin.wxapi.WXEntryActivity;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MViewPager;
import com.mdx.framework.widget.banner.CirleCurr;
import com.app.taoxin.view.MarqueeTextView;
import com.taobao.openimui.F;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MNotifyList;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.MSalesActList;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.MSupportList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.dialog.DiaTipCenter;
import com.daltetia.shoppingcar.util.CartHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrgStoreDetail extends BaseFrg {
    /**
     * Written into WXEntryActivity.redirectType just before a share starts, so the share entry
     * activity can tell that the share was launched from this screen.
     */
    public static final int FROM_FRGSTOREDETAIL_JUMP = 666;

    private MViewPager mViewPager;
    private String mid;
    private List<MFragment> list;
    com.daltetia.fx.proto.request.SalesActListRequest apiMGetSalesActList;
    private com.daltetia.fx.proto.request.SupportListRequest apiMGetSupportList;
    private com.daltetia.common.proto.api.ShopCartNumRequest apiMShopCartNum;
    private com.daltetia.fx.proto.request.StoreCodeRequest apiMGetStoreCode;
    public TextView clktv_fenlei, clktv_jieshao, clktv_lianxi;
    public CirleCurr mCirleCurr;
    public TextView mTextView_liulan;
    public TextView mTextView_xiaoliang;
    public MPageListView mMPageListView;
    public TextView tv_new, tv_huodong;
    private String result_tip_msg = "";
    public LinearLayout lin_bottom, lin_huodong, lin_new, ll_search, ll_gonggao, ll_chuxiao,
            ll_label;
    public MImageView iv_logo;
    public RelativeLayout lin_logo;
    public TextView tv_line, tv_store_name, tv_money;
    public MyGridViews gv_label, gv_youhuiquan;
    public GridView gv_chuxiao;
    public RelativeLayout id_stickynavlayout_topview;
    public LinearLayout id_stickynavlayout_indicator;
    public MViewPager id_stickynavlayout_viewpager;
    private MStore store;
    private String[] mTitles;
    private SimpleViewPagerIndicator mIndicator;
    public Button btn_buy, btn_store_info, btn_shenqin, btn_tostore_pay;
    public MarqueeTextView mtv_gonggao;
    public LinearLayout ll_linkstore, ll_shopcar;
    private MSupportList mSon;
    public TextView tv_msg;
    /**
     * Starts as "0" and is replaced only when MGetStoreCateCode receives an inner code of 1; the
     * search screen receives whichever value is current.
     */
    public String cateCode = "0";
    public int type = 0; // 0 正常,有菜单和轮播图 1是 无菜单和轮播图
    private int isCollect = 0;// 0或其他未收藏，1是收藏
    public FrgStoreFenlei frgStoreFenlei;
    public LinearLayout ll_store_bottom;
    public LinearLayout ll_no_in_runtime;
    public Button btn_preorder;
    public TextView tv_no_run_tip;
    /**
     * When this equals "collect", StoreDetail sends a collect request on its own if the store is
     * not collected yet.
     */
    public String state;

    /**
     * 店铺是否在可营业时间内
     */
    public static boolean isCanPreOrderable = false;
    /**
     * 点击到店支付获得的直接支付订单总数
     */
    public static final String DIRECT_TO_STORE_PAY_SUM = "directToStorePaySum";
    /**
     * Set only when the store reports between 1 and 99 direct orders; it is forwarded to
     * FrgToStorePay. Otherwise it keeps its previous value, which starts at 0.
     */
    public int directToStorePaySum;
    public TextView textView2, tv_to_store_pay_num;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969052);
        // The extras are read before initView because setInfo uses type and mid to decide which
        // tabs to build and what arguments to give them.
        mid = getActivity().getIntent().getStringExtra("mid");
        type = getActivity().getIntent().getIntExtra("type", 0);
        state = getActivity().getIntent().getStringExtra("state");
        super.create(savedInstanceState);
        // Views must be bound and the tab fragments created before loaddata, because the response
        // handlers write into those views and into frgStoreFenlei.
        initView();
        loaddata();
    }
    /**
     * The "StoreDetail" tag matches the StoreDetail handler below, which receives the parsed
     * store; every other load in this class pairs tags and handlers the same way.
     */
    private void getStoreDetail(String info) {
        ProtoFactory.createStoreDetailApi().load(getActivity(), this, "StoreDetail", info);
    }

    private void getStoreRecommendGoods(String info) {
        ProtoFactory.createStoreRecommendGoodsApi().load(getActivity(), this, "StoreRecommendGoods", info);
    }

    private void getStoreTicket(String info) {
        ProtoFactory.createStoreTicketListApi().load(getActivity(), this, "StoreTicket", info);
    }

    /**
     * Fills the header, banner, counters, buy bar, opening-hours notice and seller button from the
     * store, and keeps the store for later handlers. frgStoreFenlei already exists because setInfo
     * runs in create before any request is sent.
     */
    public void StoreDetail(MStore mStore, ApiResult result) {
        this.store = mStore;
        if (mStore.isCollect == null) mStore.isCollect = 0; // an absent flag counts as not collected
        isCollect = store.isCollect;
        if (mStore.isOwn != null)
            frgStoreFenlei.upDate(mStore.isOwn);
        mHeadlayout.setTitle(mStore.title);
        // The second right-hand header icon reflects the collect state: one drawable when
        // isCollect is 1, bt_shoucang_n otherwise.
        mHeadlayout.setRight2Bacgroud(mStore.isCollect == 1 ? 2130838343 : R.drawable.bt_shoucang_n);
        setTopBanner(mStore.bg);

        iv_logo.setObj(mStore.logo);
        tv_store_name.setText(mStore.title);
        mTextView_liulan.setText(mStore.visitCnt);
        mTextView_xiaoliang.setText(mStore.sellCnt);

        // Worked cases: directOrderSum 5 shows the badge with "5" and stores 5. A value of 150
        // only swaps the badge background and leaves directToStorePaySum unchanged. A value of 0
        // hides the badge.
        if (mStore.directOrderSum > 0 && mStore.directOrderSum <= 99) {
            directToStorePaySum = mStore.directOrderSum;
            tv_to_store_pay_num.setVisibility(View.VISIBLE);
            tv_to_store_pay_num.setText(mStore.directOrderSum.toString());
        } else if (mStore.directOrderSum > 99) {
            tv_to_store_pay_num.setBackgroundResource(2130839145);
        } else {
            tv_to_store_pay_num.setVisibility(View.GONE);
        }
        tv_all.setText("" + mStore.goodsCnt);
        tv_huodong.setText("" + mStore.actCnt);
        tv_new.setText("" + mStore.newCnt);
        // Called here because updateBuyState compares the cart total with store.sendValue, which
        // is only available once the store has been assigned.
        updateBuyState();
        // Outside operating hours, the bottom buy bar is swapped for a closed notice and a tip
        // dialog is shown. The preorder button appears only when isPreorder is 1.
        if (!TimeWindowUtil.isInOperateTime(getContext(), mStore.time)) {
            ll_no_in_runtime.setVisibility(View.VISIBLE);
            ll_store_bottom.setVisibility(View.GONE);
            if (mStore.isPreorder == 1) {
                tv_no_run_tip.setText("商家休息中   (可接受预定,正常营业时间派送)");
                btn_preorder.setVisibility(View.VISIBLE);
            } else {
                tv_no_run_tip.setText("商家休息中   不接受预定");
                btn_preorder.setVisibility(View.GONE);
            }
            new DiaTipCenter(getContext()).show();
            // Tapping preorder restores the buy bar, marks ordering as allowed, refreshes the buy
            // button and sends code 103 to FrgStoreFenlei so the category tab can refresh as well.
            btn_preorder.setOnClickListener(view -> {
                ll_no_in_runtime.setVisibility(View.GONE);
                ll_store_bottom.setVisibility(View.VISIBLE);
                isCanPreOrderable = true;
                updateBuyState();
                com.mdx.framework.FrameworkInit.executor.send("FrgStoreFenlei", 103, null);
            });
            // Ordering stays blocked while the store is closed until the user opts into a
            // preorder.
            isCanPreOrderable = false;
        } else {
            isCanPreOrderable = true;
            ll_store_bottom.setVisibility(View.VISIBLE);
        }
        // The seller-state button: -1 hides and disables it, 0 lets the user apply after logging
        // in, and 1 and 2 show it disabled. Any other value leaves it untouched.
        switch (mStore.sellerState) {
            case -1:
            {
                btn_shenqin.setVisibility(View.GONE);
                btn_shenqin.setEnabled(false);
            }
            break;
            case 0:
            {
                btn_shenqin.setVisibility(View.VISIBLE);
                btn_shenqin.setOnClickListener(view -> LoginHelper.requireLogin(getContext(), (context, o) -> getApplyStoreSeller(mStore.id)));
                break;
            }
            case 1:
            {
                btn_shenqin.setVisibility(View.VISIBLE);
                btn_shenqin.setText("");
                btn_shenqin.setBackgroundResource(2130838326);
                btn_shenqin.setEnabled(false);
                break;
            }
            case 2:
            {
                btn_shenqin.setVisibility(View.VISIBLE);
                btn_shenqin.setText("我是推广专员");
                btn_shenqin.setEnabled(false);
                break;
            }
        }

        // This is the auto-collect for the "collect" launch state. scIcon is set to the same icon
        // that onCollectClick uses when adding, so the MEditCollect toast matches the action.
        if (mStore.isCollect != null && mStore.isCollect != 1 && state != null && state.equals("collect")) {
            setCollect(mid, 1.0);
            scIcon = 2130839502;
            result_tip_msg = "";
        }
    }
    public TextView tv_all;
    /**
     * Binds the views, then builds the tabs, then attaches the click handlers. findVMethod must
     * come first because setInfo uses mIndicator and mViewPager.
     */
    private void initView() {
        findVMethod();
        setInfo();

        // Layout type 1 hides the banner section and the tab indicator and shows a divider line
        // instead.
        if (type == 1) {
            id_stickynavlayout_topview.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
            tv_line.setVisibility(View.VISIBLE);
        }

        lin_new.setOnClickListener(view -> {
            ActivityLauncher.startActivity(getContext(), com.app.taoxin.frg.FrgNewGoods.class, com.mdx.framework.activity.TitleAct.class, "mid", this.mid);
        });
        lin_huodong.setOnClickListener(view -> {
            ActivityLauncher.startActivity(getContext(), FrgStoreHuodong.class, com.mdx.framework.activity.TitleAct.class, "mid", mid);
        });
        //到店支付
        btn_tostore_pay.setOnClickListener(view -> {
            // The title passed to the pay screen comes from the store, so the tap does nothing
            // until StoreDetail has run.
            if (store == null) {
                return;
            }
            LoginHelper.requireLogin(getContext(), (context, o) -> ActivityLauncher.startActivity(getContext(), FrgToStorePay.class, TitleAct.class, "title", store.title, "mid", mid, "directToStorePaySum", directToStorePaySum));
        });
        //店铺简介
        btn_store_info.setOnClickListener(view -> ActivityLauncher.startActivity(getContext(), FrgStoreJianjie.class, TitleAct.class, "mid", mid));
        ll_search.setOnClickListener(view -> ActivityLauncher.startActivity(getContext(), FrgSearch.class, TitleAct.class, "title", "", "mid", mid, "cateCode", cateCode));
        // The store check runs inside the login callback, so it is evaluated after login has
        // succeeded rather than at tap time.
        ll_linkstore.setOnClickListener(view -> LoginHelper.requireLogin(getContext(), (context, o) -> {
            if (store == null) {
                return;
            }
            // These static defaults on F let the chat screen show the store name. The conversation
            // id is the store id followed by "@store".
            F.showDefStoreName = true;
            F.defStoreName = store.title;
            startActivity(((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(store.id + "@store"));
        }));
        // Code 2 is sent to ShoppingCarAct before the login check, so it goes out even if login is
        // then abandoned. The buy button does the same thing.
        ll_shopcar.setOnClickListener(view -> {
            com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 2, null);
            LoginHelper.requireLogin(getContext(), (context, o) -> ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class));
        });
        btn_buy.setOnClickListener(view -> {
            com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 2, null);
            LoginHelper.requireLogin(getContext(), (context, o) -> ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class));
        });
        // The dialog lists the full support list, whereas the gv_label grid shows at most four
        // entries.
        ll_label.setOnClickListener(view -> {
            if (mSon == null) {
                return;
            }
            DiaServiceInfo info = new DiaServiceInfo(getContext());
            info.show();
            info.setAdapter(new com.app.taoxin.adapter.SupportAdapter(getContext(), mSon.list));
        });
    }

    /**
     * mViewPager and id_stickynavlayout_viewpager both refer to the same view id, so they are the
     * same pager.
     */
    private void findVMethod() {
        mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
        btn_tostore_pay = (Button) findViewById(R.id.btn_tostore_pay);
        tv_to_store_pay_num = (TextView) findViewById(R.id.tv_to_store_pay_num);

        btn_store_info = (Button) findViewById(R.id.btn_store_info);
        tv_all = (TextView) findViewById(R.id.tv_all);

        tv_huodong = (TextView) findViewById(R.id.tv_huodong);
        lin_huodong = (LinearLayout) findViewById(R.id.lin_huodong);

        tv_new = (TextView) findViewById(R.id.tv_new);
        lin_new = (LinearLayout) findViewById(R.id.lin_new);

        mTextView_liulan = (TextView) findViewById(R.id.mTextView_liulan);
        mTextView_xiaoliang = (TextView) findViewById(R.id.mTextView_xiaoliang);

        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        lin_logo = (RelativeLayout) findViewById(R.id.lin_logo);

        tv_store_name = (TextView) findViewById(R.id.tv_store_name);

        btn_shenqin = (Button) findViewById(R.id.btn_shenqin);

        mtv_gonggao = (MarqueeTextView) findViewById(R.id.mtv_gonggao);
        ll_gonggao = (LinearLayout) findViewById(R.id.ll_gonggao);
        gv_label = (MyGridViews) findViewById(R.id.gv_label);
        gv_youhuiquan = (MyGridViews) findViewById(R.id.gv_youhuiquan);

        gv_chuxiao = (GridView) findViewById(R.id.gv_chuxiao);

        id_stickynavlayout_topview = (RelativeLayout) findViewById(R.id.id_stickynavlayout_topview);
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.mIndicator);
        id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
        id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);

        clktv_fenlei = (TextView) findViewById(R.id.clktv_fenlei);
        clktv_jieshao = (TextView) findViewById(R.id.clktv_jieshao);
        clktv_lianxi = (TextView) findViewById(R.id.clktv_lianxi);
        lin_bottom = (LinearLayout) findViewById(R.id.lin_bottom);
        mViewPager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        textView2 = (TextView) findViewById(R.id.textView2);
        ll_chuxiao = (LinearLayout) findViewById(R.id.ll_chuxiao);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_linkstore = (LinearLayout) findViewById(R.id.ll_linkstore);
        ll_shopcar = (LinearLayout) findViewById(R.id.ll_shopcar);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_buy = (Button) findViewById(R.id.btn_buy);

        tv_no_run_tip = (TextView) findViewById(R.id.tv_no_run_tip);
        btn_preorder = (Button) findViewById(R.id.btn_preorder);
        ll_no_in_runtime = (LinearLayout) findViewById(R.id.ll_no_in_runtime);

        ll_store_bottom = (LinearLayout) findViewById(R.id.ll_store_bottom);

        tv_line = (TextView) findViewById(R.id.tv_line);
    }

    /**
     * Codes 103 and 106 mean the cart changed. The handler forwards 103 to the category tab, then
     * refreshes the badge and the buy button from CartHelper.
     */
    @Override
    public void disposeMsg(int what, Object eventt) {
        super.disposeMsg(what, eventt);
        switch (what) {
            case 103:
            case 106:
                com.mdx.framework.FrameworkInit.executor.send("FrgStoreFenlei", 103, null);
                updateShopCartCount();
                updateBuyState();
                break;
            case 126:
                // The red-packet page opens only when the store has isOpenShare equal to 1. It
                // receives the store id and a "from" value of 1.
                if (store.isOpenShare == null || store.isOpenShare != 1) return;
                ActivityLauncher.startActivity(getContext(), FrgGetRedPacket.class, com.mdx.framework.activity.TitleAct.class, "storeId", mid, "from", 1);
                break;
        }
    }

    /**
     * Sends each request for this store in turn. Cart-dependent loads run only for a logged-in
     * user; for a guest, the badge and cateCode keep their defaults.
     */
    public void loaddata() {
        // The answer is handled by MGetgreadUser, which can show a message and close this screen.
        com.daltetia.common.proto.ProtoFactory.createUserLookupRequest().load(getContext(), this, "MGetgreadUser", 10000.0, 0.0, mid);

        getStoreDetail(mid);
        getStoreTicket(mid);
        getStoreRecommendGoods(mid);
        getStoreGoods(mid);

        //店铺公告
        apiMGetStoreCode = ProtoFactory.createStoreCodeRequest();
        apiMGetStoreCode.load(getContext(), this, "MGetStoreCode", mid, 1.0);

        //服务标签
        apiMGetSupportList = ProtoFactory.createSupportListRequest();
        apiMGetSupportList.load(getContext(), this, "MGetSupportList", mid);
        //店铺促销活动列表
        apiMGetSalesActList = ProtoFactory.createSalesActListRequest();
        apiMGetSalesActList.load(getContext(), this, "MGetSalesActList", mid);
        apiMShopCartNum = ProtoFactory.createShopCartNumRequest();
        if (LoginHelper.isLoggedIn()) {
            // Chained on purpose: the cart count loads first, then the badge updates, then this
            // store's cart list loads, and only then is the category tab told (code 106) to
            // refresh.
            CartHelper.loadCartNum(getContext(), respo -> {
                updateShopCartCount();
                CartHelper.loadCartList(getContext(), mid, result -> com.mdx.framework.FrameworkInit.executor.send("FrgStoreFenlei", 106, null));
            });
            ProtoFactory.createStoreCateCodeRequest().load(getContext(), this, "MGetStoreCateCode", mid);
        }
    }

    /**
     * Enables buying once the cart total reaches the store's minimum order value (sendValue).
     * Below that minimum it shows the shortfall and disables the button. Both values are strings
     * parsed as doubles.
     */
    public void updateBuyState() {
        if (CartHelper.cart != null) {
            if (Double.valueOf(CartHelper.cart.total) >= Double.valueOf(store.sendValue)) {
                btn_buy.setText("");
                btn_buy.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
                btn_buy.setEnabled(true);
            } else {
                btn_buy.setEnabled(false);
                btn_buy.setBackgroundColor(getResources().getColor(R.color._G4_1));
                String value = String.valueOf(
                        Double.valueOf(store.sendValue) - Double.valueOf(CartHelper.cart.total));
                // Cuts the shortfall to two decimals without rounding. For example, sendValue
                // "0.3" and total "0.1" give 0.19999999999999998, which is shown as "0.19".
                if (value.contains(".") && value.split("\\.")[1].length() > 2) {
                    value = value.split("\\.")[0] + "." + value.split("\\.")[1].substring(0, 2);
                }
                btn_buy.setText("" + value + "");
            }
        } else if (store != null) {
            btn_buy.setText("" + store.sendValue + "");
            btn_buy.setBackgroundColor(getResources().getColor(R.color._G4_1));
            btn_buy.setEnabled(false);
        }
        // Shows the cart total, or an empty string when there is no cart.
        tv_money.setText(CartHelper.cart != null ? "" + CartHelper.cart.total : "");
    }

    /**
     * Icon for the toast shown after a collect toggle succeeds. It is set before the request is
     * sent and read in MEditCollect.
     */
    int scIcon = 2130839503;

    /**
     * The right header button shares the store link (storeShareUrl plus mid), the second right
     * button toggles collect, and the left button notifies the cart screen and closes the
     * activity.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setRightBacgroud(2130838111);
        mHeadlayout.setRightOnclicker(view -> {
            if (store == null) {
                return;
            }
            WXEntryActivity.redirectType = FROM_FRGSTOREDETAIL_JUMP;
            AppConfig.share(getContext(), AppConfig.storeShareUrl + mid, "" + store.title);
        });
        mHeadlayout.setRight2Bacgroud(2130838342);
        mHeadlayout.setRight2Onclicker(this::onCollectClick);

        mHeadlayout.setLeftOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 2, null);
                getActivity().finish();
            }
        });

    }


    /**
     * A store with isCollect 1 sends type 2.0; any other value sends type 1.0. Each branch picks
     * the toast icon to match.
     */
    final void onCollectClick(View view) {
        if (store == null) {
            return;
        }
        if (store.isCollect == 1) {
            setCollect(mid, 2.0);
            result_tip_msg = "";
            scIcon = 2130839503;

        } else {
            setCollect(mid, 1.0);
            scIcon = 2130839502;
            result_tip_msg = "";

        }
    }

    /**
     * The first argument is always 2.0 here; only the type argument changes between collect and
     * uncollect.
     */
    public void setCollect(String mid, Double type) {
        ProtoFactory.createEditCollect().load(getContext(), this, "MEditCollect", 2.0, mid, type);
    }

    /**
     * On success, the local flag is flipped instead of reloading the store, so the icon assumes
     * the request matched the state shown. The new flag is then sent to FrgFangchanDetail with
     * code 1001.
     */
    public void MEditCollect(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MRet ret = (MRet) result.getData();
            com.daltetia.shoppingcar.util.ToastUtil.showToast(getContext(), result_tip_msg, scIcon);
            store.isCollect = store.isCollect == 1 ? 0 : 1;
            mHeadlayout.setRight2Bacgroud(store.isCollect == 1 ? 2130838343 : R.drawable.bt_shoucang_n);
            com.mdx.framework.FrameworkInit.executor.send("FrgFangchanDetail", 1001, store.isCollect);
        }
    }

    /**
     * A count of zero or below is reset to 0, and the badge is made INVISIBLE rather than GONE, so
     * its layout space is kept.
     */
    public void updateShopCartCount() {
        if (CartHelper.cartNum > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText("" + CartHelper.cartNum);
        } else {
            CartHelper.cartNum = 0;
            tv_msg.setVisibility(View.INVISIBLE);
            tv_msg.setText("0");
        }
    }

    /**
     * Type 0 builds three tabs (category, comments, discovery), and any other type builds only the
     * category tab. Each child gets "mid" in its arguments. The title array length matches the tab
     * count.
     */
    public void setInfo() {
        if (type == 0) {
            mTitles = new String[]{"", "", ""};
        } else {
            mTitles = new String[]{""};
        }
        mIndicator.setTitles(mTitles);
        list = new ArrayList<>();
        frgStoreFenlei = new FrgStoreFenlei();
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        frgStoreFenlei.setArguments(bundle);
        list.add(frgStoreFenlei);
        FrgStoreComment frgStoreComment = new FrgStoreComment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("mid", mid);
        frgStoreComment.setArguments(bundle1);
        // The comment and discovery fragments are always constructed, but they are added to the
        // pager only for type 0.
        if (type == 0) list.add(frgStoreComment);
        FrgStoreDiscovery frgStoreDiscovery = new FrgStoreDiscovery();
        Bundle bundle2 = new Bundle();
        bundle2.putString("mid", mid);
        frgStoreDiscovery.setArguments(bundle2);
        if (type == 0) list.add(frgStoreDiscovery);
        FragmentListAdapter mAdapter =
                new FragmentListAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mIndicator.viewPager = mViewPager;
        // Only scrolling is forwarded, so the indicator tracks the pager offset; page selection
        // needs no extra handling.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int postion, float offset, int offsetPixels) {
                mIndicator.setScrollOffset(postion, offset);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }

    // 获取推荐商品
    public void StoreRecommendGoods(MMiniGoodsList gdslt, ApiResult result) {
    }

    /**
     * Only an inner code of 1 carries a usable category code, in msg; any other answer leaves
     * cateCode as it was.
     */
    public void MGetStoreCateCode(ApiResult ret) {
        if (ret.getCode() == 0 && ret.getData() != null) {
            MRet m = (MRet) ret.getData();
            if (m.code == 1) {
                cateCode = m.msg;
            }
        }
    }

    public void MGetStoreNotifyList(ApiResult res) {
        if (res.getCode() == 0 && res.getData() != null) {
            MNotifyList ret = (MNotifyList) res.getData();
            // The notice row is shown only when the notify list is non-empty.
            ll_gonggao.setVisibility(ret.notify.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void MGetStoreCode(ApiResult ret) {
        if (ret.getCode() == 0 && ret.getData() != null) {
            MRet mRet = (MRet) ret.getData();
            // An empty or null notice text hides the notice row; otherwise the text scrolls in the
            // marquee.
            ll_gonggao.setVisibility(TextUtils.isEmpty(mRet.msg) ? View.GONE : View.VISIBLE);
            mtv_gonggao.setText(mRet.msg);
        }
    }

    /**
     * An inner code of 0 means this user may not view the store: the server message is shown and
     * the screen closes.
     */
    public void MGetgreadUser(ApiResult ret) {
        if (ret.getCode() == 0 && ret.getData() != null) {
            MRet mRet = (MRet) ret.getData();
            if (mRet.code == 0) {
                Toast.makeText(getContext(), mRet.msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public void MGetSupportList(ApiResult ret) {
        if (ret.getCode() == 0 && ret.getData() != null) {
            // The list is kept for the label dialog. An empty list leaves the label row in its
            // default state.
            mSon = (MSupportList) ret.getData();
            if (mSon.list.size() > 0) {
                ll_label.setVisibility(View.VISIBLE);
                gv_label.setAdapter(new com.app.taoxin.adapter.SupportAdapter2(getContext(), mSon.list.subList(0, Math.min(mSon.list.size(), 4))));
            }
        }
    }

    /**
     * Banner image addresses arrive as one comma-separated string. A single address with no comma
     * becomes a one-item list, and null leaves the banner untouched.
     */
    public void setTopBanner(String banners) {
        List<String> imgList = new ArrayList<>();
        if (banners != null) {
            if (banners.contains(",")) {
                imgList = Arrays.asList(banners.split(","));
            } else {
                imgList.add(banners);
            }
            mCirleCurr.setAdapter(new ImageAdapter3(getContext(), imgList));
        }
    }

    public void StoreTicket(final MCouponList mCouponList, ApiResult ret) {
        // Coupons are shown only when a list arrives with a success code.
        if (mCouponList != null && ret.getCode() == 0)
            gv_youhuiquan.setAdapter(new com.app.taoxin.adapter.CouponAdapter3(getContext(), mCouponList.list));
    }

    public void MGetSalesActList(ApiResult ret) {
        if (ret.getCode() == 0 && ret.getData() != null) {
            MSalesActList ret1 = (MSalesActList) ret.getData();
            // The promotions row is shown only when at least one sales activity is returned.
            if (ret1.list.size() > 0) {
                ll_chuxiao.setVisibility(View.VISIBLE);
                gv_chuxiao.setAdapter(new com.app.taoxin.adapter.SalesActAdapter2(getContext(), ret1.list));
            }
        }
    }

    /*获取商品*/

    private void getStoreGoods(String cate) {
        // The list view pages through results itself using this API. The store id arrives as
        // "cate" and goes in with a filter value of 0.0, and reload starts again from the first
        // page.
        com.daltetia.fx.proto.request.StoreGoodsListApi api = ProtoFactory.createStoreGoodsListApi();
        mMPageListView.setApiUpdate(api.withTypeFilter(cate, 0.0));
        mMPageListView.setDataFormat(new com.app.taoxin.provider.MiniGoodsPairSource());
        mMPageListView.reload();
    }

    /*申请成为推广专员*/

    private void getApplyStoreSeller(String mid) {
        // Reached only from the seller button in state 0, after login; the answer goes to
        // ApplyStoreSeller.
        ProtoFactory.createApplyStoreSeller().load(getActivity(), this, "ApplyStoreSeller", mid);
    }

    /**
     * Inner code 0 labels the button as specialist and code 1 swaps its background; both fall
     * through to disabling it. Code 2 carries "flag,number" in msg and only shows a toast, leaving
     * the button enabled. For example, "1,3" shows "3次交易即可成为推广员". Other codes change nothing.
     */
    public void ApplyStoreSeller(MRet ret, ApiResult result) {
        if (ret != null && result.getCode() == 0) {
            switch (ret.code) {
                case 0:
                {
                    btn_shenqin.setText("我是推广专员");
                    break;
                }
                case 1:
                {
                    btn_shenqin.setText("");
                    btn_shenqin.setBackgroundResource(2130838326);
                    break;
                }
                case 2:
                {
                    switch (Integer.parseInt(ret.msg.split(",")[0])) {
                        case 0: {
                            String msg = "你需要在本店购买满" + ret.msg.split(",")[1];
                            ActivityLauncher.showToast(msg, getContext());
                        }
                        break;
                        case 1: {
                            String msg = ret.msg.split(",")[1] + "次交易即可成为推广员";
                            ActivityLauncher.showToast(msg, getContext());
                        }
                    }
                }
                return;
                default:
                    return;
            }
            btn_shenqin.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the header back button: it notifies the cart screen with code 2 and
        // finishes the activity instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 2, null);
            getActivity().finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
