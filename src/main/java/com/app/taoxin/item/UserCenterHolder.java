/*
 * Runs a user profile panel: it inflates the layout, finds and wires each row, then fills the
 * header, points, balance, VIP badge and sign-in button from the profile reply. Taps go through
 * onClick, which does one of three things: opens a screen directly, sends the user to
 * AppConfig.toLogin when AppConfig.userId is empty, or picks a LoginCallback and hands it to
 * LoginHelper.requireLogin. The small callback classes in this package route those callbacks back
 * to the launch methods here. A broadcast receiver reloads or resets the header on login, logout
 * and update broadcasts; setup registers it and window attach and detach toggle it.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgClFoliyktongN;
import com.app.taoxin.frg.FrgClHydengji;
import com.app.taoxin.frg.FrgFxJifenshangcheng;
import com.app.taoxin.frg.FrgFxMain;
import com.app.taoxin.frg.FrgGeren;
import com.app.taoxin.frg.FrgJiFenRiZhi;
import com.app.taoxin.frg.FrgLcWodeShiyong;
import com.app.taoxin.frg.FrgMyToStorePay;
import com.app.taoxin.frg.FrgMycardbag;
import com.app.taoxin.frg.FrgPayCode;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgRenwu;
import com.app.taoxin.frg.FrgSetting;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgStoreInFirst;
import com.app.taoxin.frg.FrgTuiguang;
import com.app.taoxin.frg.FrgWoDeJishi;
import com.app.taoxin.frg.FrgWoDeZuJi;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.app.taoxin.frg.FrgWodeshouchang;
import com.app.taoxin.frg.FrgYaoqinglefantian;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserMoney;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.act.OrderListAct;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.social.shaiyishai.frg.PersonInfoFrg;

/**
 * The holder relies on rootView and context inherited from BaseHolder, and the constructor sets
 * both before anything else reads them.
 */
public class UserCenterHolder extends BaseHolder {
    /**
     * JFUPDATE and LOGIN reload the profile only when the success extra is 1, and UPDATE reloads
     * it unconditionally. LOGOUT with success 1 resets the header locally and sends no request.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("JFUPDATE") && intent.getExtras().getInt("success") == 1) {
                UserCenterHolder.this.loadUserInfo();
            }
            if (action.equals("LOGOUT") && intent.getExtras().getInt("success") == 1) {
                // Puts the views that UserInfo fills back to fixed defaults: badge hidden, avatar
                // cleared, points and balance 0, and the sign button enabled with its unsigned
                // text and icon.
                UserCenterHolder.this.vipBadge.setVisibility(View.INVISIBLE);
                UserCenterHolder.this.nameText.setText("未登录");
                UserCenterHolder.this.avatarImage.setObj("");
                UserCenterHolder.this.pointsText.setText("0");
                UserCenterHolder.this.balanceText.setText("0");
                UserCenterHolder.this.signInLayout.setEnabled(true);
                UserCenterHolder.this.signText.setText("签到");
                UserCenterHolder.this.signIcon.setBackgroundResource(2130839701);
            }
            if (action.equals("LOGIN") && intent.getExtras().getInt("success") == 1) {
                UserCenterHolder.this.loadUserInfo();
            }
            if (action.equals("UPDATE")) {
                UserCenterHolder.this.loadUserInfo();
            }
        }
    };
    /**
     * View references, each assigned once in findViews. Launch methods read them too; for example,
     * launchPriceDetail takes its price from the current text of balanceText.
     */
    public MImageView avatarImage;
    public RelativeLayout promotionLayout;
    public LinearLayout accountLayout;
    public TextView cartLabel;
    public RelativeLayout couponsLayout;
    public TextView footprintText;
    public RelativeLayout tasksLayout;
    public TextView pointsText;
    public TextView balanceText;
    public LinearLayout storeLayout;
    public RelativeLayout quickLayoutOne;
    public RelativeLayout favoritesLayout;
    public TextView nameText;
    public LinearLayout signInLayout;
    public TextView refundText;
    public RelativeLayout quickLayoutTwo;
    public TextView couponCountText;
    /**
     * The last user from a successful UserInfo reply. It is null until then, and the LOGOUT
     * broadcast leaves it unchanged.
     */
    public MUser currentUser;
    public RelativeLayout memberPrivilegeLayout;
    public RelativeLayout quickLayoutFour;
    public RelativeLayout diaryLayout;
    public LinearLayout walletLayout;
    public RelativeLayout profileLayout;
    public RelativeLayout quickLayoutThree;
    public RelativeLayout inviteLayout;
    public TextView pendingPaymentText;
    public ImageView vipBadge;
    public LinearLayout userInfoLayout;
    public RelativeLayout orderListLayout;
    public TextView signText;
    public RelativeLayout settingsLayout;
    public LinearLayout profileHeaderLayout;
    public TextView storeTitleText;
    public RelativeLayout usageLayout;
    public ImageView signIcon;
    /**
     * True while receiver is registered with context. The attach and detach handlers check it, so
     * the receiver is not registered twice or unregistered when it is absent.
     */
    private boolean receiverRegistered;

    /**
     * The launch methods start their screens from the holder's context field, not from the context
     * parameter they receive.
     */
    final void launchAddress(Context context, Object data) {
        this.context.startActivity(new Intent(this.context, DeliveryAddressAct.class));
    }

    /**
     * Returns without launching until UserInfo has stored a user, because the card bag screen gets
     * currentUser as its "user" extra.
     */
    final void launchCardBag(Context context, Object data) {
        if (currentUser == null) {
            return;
        }
        ActivityLauncher.startActivity(this.context, FrgMycardbag.class, TitleAct.class, "title", "我的卡包", "user", currentUser);
    }

    final void launchCoupons(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgWodeYouhuiquan.class, TitleAct.class);
    }

    final void launchFavorites(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgWodeshouchang.class, TitleAct.class);
    }

    final void launchInvite(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgYaoqinglefantian.class, TitleAct.class);
    }

    final void launchMall(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgFxJifenshangcheng.class, TitleAct.class);
    }

    final void launchMerchantEntry(View v) {
        ActivityLauncher.startActivity(context, FrgStoreInFirst.class, TitleAct.class, "title", "商户入住");
    }

    final void launchOrders(Context context, Object data) {
        // Starts OrderListAct with no type extra. The pending-payment and refund taps in onClick
        // add type 1 or type 4 instead.
        Intent intent = new Intent(this.context, OrderListAct.class);
        this.context.startActivity(intent);
    }

    final void launchPayCode(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgPayCode.class, TitleAct.class);
    }

    /**
     * Passes both counts as strings: creditCnt under "totle" and credit under "now". For example,
     * creditCnt 120 and credit 30 give the extras "120" and "30".
     */
    final void launchPointsLog(MUser user, Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgJiFenRiZhi.class, TitleAct.class, "totle", new StringBuilder().append(user.creditCnt).toString(), "now", new StringBuilder().append(user.credit).toString());
    }

    final void launchPointsMall(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgFxJifenshangcheng.class, TitleAct.class);
    }

    final void launchPriceDetail(Context context, Object data) {
        // Forwards whatever balanceText shows at call time, for example "0" after a logout reset
        // or after a reply with an empty money field.
        ActivityLauncher.startActivity(this.context, FrgClFoliyktongN.class, TitleAct.class, "price", this.balanceText.getText().toString());
    }

    final void launchProfile(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgGeren.class, TitleAct.class);
    }

    final void launchPromotion(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgTuiguang.class, TitleAct.class);
    }

    final void launchStorePay(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgMyToStorePay.class, TitleAct.class, "title", "我的到店付");
    }

    final void launchTasks(Context context, Object data) {
        ActivityLauncher.startActivity(this.context, FrgRenwu.class, TitleAct.class);
    }

    /**
     * Sign-in entry point; the reply is handled by UserSign.
     */
    final void signIn(Context context, Object data) {
        requestSign();
    }

    /**
     * Order matters here. rootView and context must be set before setup, which finds views and may
     * send a request. bindClicks depends on the quick layouts that findViews assigns.
     */
    public UserCenterHolder(View v) {
        this.rootView = v;
        this.context = this.rootView.getContext();
        setup();
        bindClicks();
    }

    /**
     * Inflating with a null parent means the root layout parameters from the XML are not applied.
     * The returned view carries the holder as its tag, so callers can recover it with getTag.
     */
    @SuppressLint("InflateParams") public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969513, null);
        UserCenterHolder holder = new UserCenterHolder(view);
        view.setTag(holder);
        return view;
    }

    private void setup() {
        // findViews must run first because every later step here touches the views, and so does a
        // UserInfo reply.
        findViews();
        this.rootView.setTag(this);
        this.storeLayout.setOnClickListener(this);
        // The profile is fetched only when LoginHelper reports a login. Otherwise the layout keeps
        // its initial values until a LOGIN or UPDATE broadcast triggers a load.
        if (LoginHelper.isLoggedIn()) {
            loadUserInfo();
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction("JFUPDATE");
        filter.addAction("LOGOUT");
        filter.addAction("LOGIN");
        filter.addAction("UPDATE");
        // Registered right away rather than on first attach, so broadcasts sent before the view
        // reaches a window still update it. Setting the flag stops the first attach from
        // registering a second time.
        this.context.registerReceiver(this.receiver, filter);
        this.receiverRegistered = true;
        // From here on, registration follows window attachment: detaching unregisters the receiver
        // and reattaching registers it again. The attach handler reuses filter, which is why
        // filter is final.
        this.rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!UserCenterHolder.this.receiverRegistered) {
                    UserCenterHolder.this.context.registerReceiver(UserCenterHolder.this.receiver, filter);
                    UserCenterHolder.this.receiverRegistered = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (UserCenterHolder.this.receiverRegistered) {
                    UserCenterHolder.this.context.unregisterReceiver(UserCenterHolder.this.receiver);
                    UserCenterHolder.this.receiverRegistered = false;
                }
            }
        });
        // The store row shows only when FrgFxMain.mMStore exists with a non-empty id. "WIFI" is
        // appended to the title with no space, so a title of "Cafe" shows as "CafeWIFI".
        if (FrgFxMain.mMStore == null || TextUtils.isEmpty(FrgFxMain.mMStore.id)) {
            this.storeLayout.setVisibility(View.GONE);
        } else {
            this.storeLayout.setVisibility(View.VISIBLE);
            this.storeTitleText.setText(FrgFxMain.mMStore.title + "WIFI");
        }
    }

    /**
     * Each cast must match the view type in the layout. A type mismatch throws ClassCastException
     * here, and a missing id causes a NullPointerException at the listener calls below.
     */
    private void findViews() {
        this.avatarImage = (MImageView) this.rootView.findViewById(R.id.iv_logo);
        this.nameText = (TextView) this.rootView.findViewById(R.id.tv_name);
        this.signIcon = (ImageView) this.rootView.findViewById(R.id.iv_qiandao);
        this.signText = (TextView) this.rootView.findViewById(R.id.tv_qiandao);
        this.signInLayout = (LinearLayout) this.rootView.findViewById(R.id.sign_mylayout);
        this.balanceText = (TextView) this.rootView.findViewById(R.id.tv_money);
        this.profileHeaderLayout = (LinearLayout) this.rootView.findViewById(R.id.s_profile_layout);
        this.accountLayout = (LinearLayout) this.rootView.findViewById(R.id.lay_account);
        this.walletLayout = (LinearLayout) this.rootView.findViewById(R.id.wallet_layout);
        this.cartLabel = (TextView) this.rootView.findViewById(R.id.tv_gouwuche);
        this.pendingPaymentText = (TextView) this.rootView.findViewById(R.id.tv_daifukuan);
        this.refundText = (TextView) this.rootView.findViewById(R.id.tv_tuihuodaishou);
        this.footprintText = (TextView) this.rootView.findViewById(R.id.tv_zuji);
        this.pointsText = (TextView) this.rootView.findViewById(R.id.tv_jifen);
        this.userInfoLayout = (LinearLayout) this.rootView.findViewById(R.id.lay_myjifen);
        this.orderListLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_orderlist);
        this.favoritesLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_myshoucang);
        this.couponCountText = (TextView) this.rootView.findViewById(R.id.tv_num);
        this.couponsLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_youhuiquan);
        this.usageLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_wodeshiyong);
        this.tasksLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_renwu);
        this.promotionLayout = (RelativeLayout) this.rootView.findViewById(R.id.tuiguangsy);
        this.memberPrivilegeLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_housuquanyi);
        this.inviteLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_yaoqinglefantian);
        this.diaryLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_wodeshijixiangfu);
        this.profileLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_gerenziliao);
        this.storeTitleText = (TextView) this.rootView.findViewById(R.id.tv_store_title);
        this.storeLayout = (LinearLayout) this.rootView.findViewById(R.id.store_layout);
        this.settingsLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_shezhi);
        this.quickLayoutOne = (RelativeLayout) this.rootView.findViewById(R.id.lay_msx);
        this.quickLayoutTwo = (RelativeLayout) this.rootView.findViewById(R.id.lay_mll);
        this.quickLayoutThree = (RelativeLayout) this.rootView.findViewById(R.id.riqi_lay);
        this.vipBadge = (ImageView) this.rootView.findViewById(R.id.iv_id);
        this.quickLayoutFour = (RelativeLayout) this.rootView.findViewById(R.id.lay_erweima);
        // The holder becomes the click listener of every row set below. storeLayout is wired in
        // setup, and the four quick layouts are wired in bindClicks.
        this.avatarImage.setCircle(true);
        this.profileHeaderLayout.setOnClickListener(this);
        this.accountLayout.setOnClickListener(this);
        this.walletLayout.setOnClickListener(this);
        this.signInLayout.setOnClickListener(this);
        this.userInfoLayout.setOnClickListener(this);
        this.orderListLayout.setOnClickListener(this);
        this.favoritesLayout.setOnClickListener(this);
        this.couponsLayout.setOnClickListener(this);
        this.tasksLayout.setOnClickListener(this);
        this.promotionLayout.setOnClickListener(this);
        this.memberPrivilegeLayout.setOnClickListener(this);
        this.inviteLayout.setOnClickListener(this);
        this.usageLayout.setOnClickListener(this);
        this.diaryLayout.setOnClickListener(this);
        this.profileLayout.setOnClickListener(this);
        this.settingsLayout.setOnClickListener(this);
        this.cartLabel.setOnClickListener(this);
        this.pendingPaymentText.setOnClickListener(this);
        this.refundText.setOnClickListener(this);
        this.footprintText.setOnClickListener(this);
        this.vipBadge.setOnClickListener(this);
    }

    /**
     * The four quick layouts get their own listeners and never reach onClick. For example,
     * ShopEntryClickListener on quickLayoutOne calls openPartnerAfterLogin.
     */
    private void bindClicks() {
        this.quickLayoutOne.setOnClickListener(ShopEntryClickListener.create(this));
        this.quickLayoutTwo.setOnClickListener(OrderContactClickListener.create(this));
        this.quickLayoutThree.setOnClickListener(OrderInfoClickListener.create(this));
        this.quickLayoutFour.setOnClickListener(OrderActionClickListener.create(this));
    }

    /**
     * Hands an OrderCancelCallback bound to this holder to LoginHelper.requireLogin.
     */
    void openAfterLogin(View v) {
        LoginHelper.requireLogin(this.context, OrderCancelCallback.create(this));
    }

    @Override
    public void onClick(View v) {
        Context context;
        LoginCallback callback;
        if (v.getId() == R.id.sign_mylayout) {
            context = this.context;
            callback = OrderPayCallback.create(this);
        } else if (v.getId() == R.id.s_profile_layout) {
            context = this.context;
            callback = OrderCommentCallback.create(this);
        } else if (v.getId() == R.id.lay_account) {
            context = this.context;
            callback = OrderReceiveCallback.create(this);
        } else if (v.getId() == R.id.store_layout) {
            // Opens the store page without a login check, keyed by FrgFxMain.mMStore.id. The row
            // is visible only when setup or refreshStoreWifi found that id non-empty.
            ActivityLauncher.startActivity(this.context, FrgStoreDetail.class, TitleAct.class, "mid", FrgFxMain.mMStore.id);
            return;
        } else if (v.getId() == R.id.wallet_layout) {
            context = this.context;
            callback = OrderShipCallback.create(this);
        } else if (v.getId() == R.id.lay_myjifen) {
            context = this.context;
            callback = OrderRemindCallback.create(this);
        } else if (v.getId() == R.id.rl_orderlist) {
            // For example, a tap on rl_orderlist selects OrderListActionListener, whose onLoggedIn
            // calls launchOrders to start OrderListAct.
            context = this.context;
            callback = OrderListActionListener.create(this);
        } else if (v.getId() == R.id.lay_myshoucang) {
            context = this.context;
            callback = FavoritesActionListener.create(this);
        } else if (v.getId() == R.id.lay_youhuiquan) {
            context = this.context;
            callback = CouponsActionListener.create(this);
        } else if (v.getId() == R.id.lay_renwu) {
            context = this.context;
            callback = TasksActionListener.create(this);
        } else if (v.getId() == R.id.tuiguangsy) {
            context = this.context;
            callback = PromotionActionListener.create(this);
        } else if (v.getId() == R.id.lay_shangcheng) {
            context = this.context;
            callback = PointsMallActionListener.create(this);
        } else if (v.getId() == R.id.lay_housuquanyi) {
            // Opens a web detail page without a login check. Its url is
            // ServerConfig.getServerUrl() followed by a fixed page path with the vipInfo code.
            ActivityLauncher.startActivity(this.context, FrgPtDetail.class, TitleAct.class, "title", "会员特权", "url", new StringBuilder().append(ServerConfig.getServerUrl()).append("/singlePage?code=vipInfo").toString());
            return;
        } else if (v.getId() == R.id.lay_yaoqinglefantian) {
            context = this.context;
            callback = InviteActionListener.create(this);
        } else if (v.getId() == R.id.lay_wodeshiyong) {
            // TextUtils.isEmpty treats both null and "" as no session, so the login screen opens
            // instead. The branches below use the same guard.
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(this.context);
                return;
            }
            ActivityLauncher.startActivity(this.context, FrgLcWodeShiyong.class, TitleAct.class);
            return;
        } else if (v.getId() == R.id.lay_wodeshijixiangfu) {
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(this.context);
                return;
            }
            ActivityLauncher.startActivity(this.context, FrgWoDeJishi.class, TitleAct.class);
            return;
        } else if (v.getId() == R.id.lay_gerenziliao) {
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(this.context);
                return;
            }
            ActivityLauncher.startActivity(this.context, PersonInfoFrg.class, NoTitleAct.class, "id", AppConfig.userId);
            return;
        } else if (v.getId() == R.id.lay_shezhi) {
            ActivityLauncher.startActivity(this.context, FrgSetting.class, TitleAct.class);
            return;
        } else if (v.getId() == R.id.tv_gouwuche) {
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(this.context);
                return;
            }
            ActivityLauncher.startActivity(this.context, ShoppingCarAct.class, NoTitleAct.class);
            return;
        } else if (v.getId() == R.id.tv_zuji) {
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(this.context);
                return;
            }
            ActivityLauncher.startActivity(this.context, FrgWoDeZuJi.class, TitleAct.class);
            return;
        } else if (v.getId() == R.id.tv_daifukuan) {
            // The pending-payment and refund taps both open OrderListAct. They differ only in the
            // type extra: 1 here and 4 in the next branch.
            if (!TextUtils.isEmpty(AppConfig.userId)) {
                this.context.startActivity(new Intent(this.context, OrderListAct.class).putExtra("type", 1));
                return;
            }
            AppConfig.toLogin(this.context);
            return;
        } else if (v.getId() == R.id.tv_tuihuodaishou) {
            if (!TextUtils.isEmpty(AppConfig.userId)) {
                this.context.startActivity(new Intent(this.context, OrderListAct.class).putExtra("type", 4));
                return;
            }
            AppConfig.toLogin(this.context);
            return;
        } else if (v.getId() == R.id.iv_id) {
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(this.context);
                return;
            }
            context = this.context;
            Class fragmentClass = FrgClHydengji.class;
            Class activityClass = TitleAct.class;
            String key = "price";
            // Passes the user's money as "price", or "0" when it is empty. currentUser comes from
            // the last UserInfo reply.
            String price = TextUtils.isEmpty(this.currentUser.money) ? "0" : this.currentUser.money;
            ActivityLauncher.startActivity(context, fragmentClass, activityClass, key, price);
            return;
        } else {
            return;
        }
        // Reached only by branches that set both context and callback. Those screens are opened
        // from the callback's onLoggedIn, never here.
        LoginHelper.requireLogin(context, callback);
    }

    private void requestSign() {
        // The "UserSign" argument matches the name of the reply method below, just as "UserInfo"
        // and "MMyMoney" match theirs.
        ProtoFactory.createUserSignApi().send(this.context, this, "UserSign");
    }

    public void UserInfo(MUser user, ApiResult result) {
        // The reply is ignored unless user is non-null and the code is 0, so a failed load leaves
        // the previous values on screen.
        if (user != null && result.getCode() == 0) {
            this.currentUser = user;
            // The user is also stored in AppConfig.UserConfig and sent, with code 103, through the
            // framework executor to the three named screens.
            AppConfig.UserConfig = this.currentUser;
            FrameworkInit.executor.send("FrgOneCardDetail,FrgHonglijin,FrgMycardbag", 103, null);
            // Replaces the holder as this row's click listener with one bound to this user. After
            // the first load, taps on lay_myjifen no longer reach the matching branch of onClick.
            this.userInfoLayout.setOnClickListener(OrderUserClickListener.create(this, user));
            this.avatarImage.setObj(user.headImg);
            this.nameText.setText(user.nickName);
            // An empty or null money string shows as "0", and credit is shown in its string form.
            this.balanceText.setText(TextUtils.isEmpty(user.money) ? "0" : user.money);
            this.pointsText.setText(new StringBuilder().append(user.credit).toString());
            this.couponCountText.setText("您有" + user.couponCnt + "张优惠券");
            // The badge becomes visible even when vip is null; in that case its background stays
            // unchanged.
            this.vipBadge.setVisibility(View.VISIBLE);
            if (user.vip != null) {
                // vip 1 or 2, and any value outside 1 to 5, share one image. Only 3, 4 and 5
                // select the other image.
                if (user.vip.intValue() == 1 || user.vip.intValue() == 2) {
                    this.vipBadge.setBackgroundResource(2130903232);
                } else if (user.vip.intValue() == 3 || user.vip.intValue() == 4 || user.vip.intValue() == 5) {
                    this.vipBadge.setBackgroundResource(2130903249);
                } else {
                    this.vipBadge.setBackgroundResource(2130903232);
                }
            }
            // isSign 0 enables the sign button with its unsigned text and icon, and 1 disables it
            // as already signed. Any other value leaves the button as it was.
            switch (user.isSign) {
                case 0:
                    this.signInLayout.setEnabled(true);
                    this.signText.setText("签到");
                    this.signIcon.setBackgroundResource(2130839701);
                    return;
                case 1:
                    this.signInLayout.setEnabled(false);
                    this.signText.setText("已签到");
                    this.signIcon.setBackgroundResource(2130839722);
                    return;
                default:
                    return;
            }
        }
    }

    void openUserDetail(MUser user, View v) {
        // Passes user into the callback it hands to LoginHelper.requireLogin.
        LoginHelper.requireLogin(this.context, OrderUserCallback.create(this, user));
    }

    public void UserSign(MRet ret, ApiResult result) {
        // On success, sets the signed state right away (the same state UserInfo applies for isSign
        // 1) and reloads the profile so points and the other fields refresh.
        if (ret != null && result.getCode() == 0) {
            loadUserInfo();
            this.signInLayout.setEnabled(false);
            this.signText.setText("已签到");
            this.signIcon.setBackgroundResource(2130839722);
        }
    }

    public void loadUserInfo() {
        // The "UserInfo" argument matches the method above, which applies the reply.
        ProtoFactory.createGetUserInfoRequest().send(this.context, this, "UserInfo");
    }

    /**
     * Lets callers repeat the store-row check after FrgFxMain.mMStore changes; setup runs the same
     * check once.
     */
    public void refreshStoreWifi(String key) {
        if (FrgFxMain.mMStore == null || TextUtils.isEmpty(FrgFxMain.mMStore.id)) {
            this.storeLayout.setVisibility(View.GONE);
            return;
        }
        this.storeLayout.setVisibility(View.VISIBLE);
        this.storeTitleText.setText(FrgFxMain.mMStore.title + "WIFI");
    }

    public void loadBalance() {
        // Balance-only refresh; its reply is handled by MMyMoney.
        ProtoFactory.createMyMoneyRequest().send(this.context, this, "MMyMoney", Double.valueOf(1.0));
    }

    public void MMyMoney(ApiResult result) {
        // Shows money.balance only when the code is 0 and data is present; the data is cast
        // straight to MUserMoney.
        if (result.getCode() == 0 && result.getData() != null) {
            MUserMoney money = (MUserMoney) result.getData();
            this.balanceText.setText(money.balance);
        }
    }

    /**
     * Reached from ShopEntryClickListener on quickLayoutOne; hands an OrderRefundCallback to
     * LoginHelper.requireLogin.
     */
    final void openPartnerAfterLogin(View v) {
        LoginHelper.requireLogin(this.context, OrderRefundCallback.create(this));
    }

    /**
     * Hands an OrderConfirmCallback bound to this holder to LoginHelper.requireLogin.
     */
    final void openWalletAfterLogin(View v) {
        LoginHelper.requireLogin(this.context, OrderConfirmCallback.create(this));
    }
}
