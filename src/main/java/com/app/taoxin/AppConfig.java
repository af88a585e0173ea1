package com.app.taoxin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgFxChooseCity;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.DialogHandler;
import com.daltetia.common.proto.MUser;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.squareup.wire.Wire;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's shared state and helpers. The login is kept by LoginHelper in the default preferences ("userid",
 * "verify"); userId mirrors it (LoginHelper.saveUser keeps it in step), UserConfig holds the logged-in user as the
 * server last sent it (also kept in the preference "user", so it is there after a restart).
 */
public class AppConfig {

    // ---- login / user ----
    public static String userId = "";
    public static MUser UserConfig;
    /** Last value handed to setToken. */
    public static String token = "";
    /** Least VIP level of the VIP zone item last opened (VipItemHolder). */
    public static Integer vipLevel = 0;

    // ---- city and location ----
    /** City code of the chosen city ("0": none), as the city match reply gives it. */
    public static String cityCode = "";
    /** City, address and coordinates of the last located or picked position. */
    public static String city = "";
    public static String address = "";
    public static String currentAdCode = "";
    public static String latitude = "";
    public static String longitude = "";

    // ---- messages ----
    public static int unreadMsgCount;

    // ---- goods spec and cart choice ----
    public static String specId = "";
    public static String specName = "";
    public static String goodsNum = "1";
    public static String selectedSpec = "";
    public static String selectedSns = "";
    public static boolean seckillRunning;

    // ---- pay ----
    public static boolean isWxPay;
    public static boolean isStorePay;
    public static boolean payPending;
    public static boolean qrPayPending;
    public static String qrInfoCode = "";
    public static String wxPayOrderId = "";
    public static String orderTag = "";

    // ---- share pages and keys ----
    public static final String shareUrl = ServerConfig.getBaseUrl() + "/m/share/goods?id=";
    public static final String storeShareUrl = ServerConfig.getBaseUrl() + "/m/share/store?id=";
    public static final String shareUrlStore = storeShareUrl;
    public static final String storeUrlPrefix = storeShareUrl;
    public static final String shareUrlPrefix = ServerConfig.getBaseUrl() + "/m/share/weitao?id=";
    public static final String shareUrlTxFriend = shareUrlPrefix;
    public static final String SHARE_URL_HONGBAO = ServerConfig.getBaseUrl() + "/m/share/redpacket?id=";
    public static final String SHARE_URL = SHARE_URL_HONGBAO;
    public static final String NOTIFY_URL = SHARE_URL_HONGBAO;
    public static final String urlPrefix = SHARE_URL_HONGBAO;
    public static final String weixinAppId = "YOUR_WECHAT_APP_ID";
    public static final String weixinClientId = weixinAppId;
    /** The share dialog on screen, closed when the WeChat share comes back. */
    public static Dialog shareDialog;

    private static final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    static {
        if (FrameworkInit.appContext != null) {
            userId = LoginHelper.getPref("userid");
            String saved = LoginHelper.getPref("user");
            if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(saved)) {
                try {
                    UserConfig = new Wire().parseFrom(Base64.decode(saved, Base64.DEFAULT), MUser.class);
                } catch (Exception e) {
                    UserConfig = null;
                }
            }
            if (FrameworkInit.appContext instanceof Application) {
                ((Application) FrameworkInit.appContext).registerActivityLifecycleCallbacks(new ActivityTracker());
            }
        }
    }

    /** Keeps the live activities, so that a screen can be closed or found by its id. */
    static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity a, Bundle b) {
            synchronized (activities) {
                activities.add(new WeakReference<Activity>(a));
            }
        }

        public void onActivityDestroyed(Activity a) {
            synchronized (activities) {
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Activity x = activities.get(i).get();
                    if (x == null || x == a) activities.remove(i);
                }
            }
        }

        public void onActivityStarted(Activity a) {
        }

        public void onActivityResumed(Activity a) {
        }

        public void onActivityPaused(Activity a) {
        }

        public void onActivityStopped(Activity a) {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }
    }

    /** The live activities showing the screen with this id. */
    private static List<Activity> findScreens(String id) {
        List<Activity> found = new ArrayList<Activity>();
        synchronized (activities) {
            for (WeakReference<Activity> ref : activities) {
                Activity a = ref.get();
                if (a instanceof MActivityActionbar && ((MActivityActionbar) a).getFragment() != null
                        && id.equals(((MActivityActionbar) a).getFragment().getHId()) && !a.isFinishing()) {
                    found.add(a);
                }
            }
        }
        return found;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** True when the value a login gate reads (user id or user) is not there: the user must log in first. */
    public static boolean needLogin(Object value) {
        return value == null || value.toString().length() == 0 || !LoginHelper.isLoggedIn();
    }

    public static void toLogin(Context context) {
        LoginHelper.openLogin(context);
    }

    /** Saves the login the server gave (both empty: logged out). */
    public static void saveAccount(String id, String verify) {
        LoginHelper.saveUser(id, verify, "0");
    }

    public static void saveUserId(String id, Context context) {
        userId = id;
        LoginHelper.putPref("userid", id);
    }

    public static void saveUser(Context context, MUser user) {
        UserConfig = user;
        saveUser(context);
    }

    /** Keeps UserConfig in the preferences. */
    public static void saveUser(Context context) {
        LoginHelper.putPref("user", UserConfig == null ? "" : Base64.encodeToString(UserConfig.toByteArray(), Base64.NO_WRAP));
    }

    /** State 0 is logged out: the login and the kept user are cleared. */
    public static void setLoginState(int state) {
        if (state == 0) {
            saveAccount("", "");
            UserConfig = null;
            LoginHelper.putPref("user", "");
        }
    }

    public static void setToken(Context context, String value) {
        token = value;
    }

    /** Brings the home (FrgCxHome in IndexAct) to the front, opening it if it is not there. */
    public static void openHome(Activity activity) {
        ActivityLauncher.startActivity(activity, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, FrgCxHome.class, IndexAct.class);
    }

    /** Opens the screen of that class name (package com.app.taoxin.frg) unless it is open already. */
    public static void openPage(String page) {
        if (!findScreens(page).isEmpty()) {
            return;
        }
        try {
            ActivityLauncher.startActivity(FrameworkInit.appContext, Intent.FLAG_ACTIVITY_NEW_TASK,
                    Class.forName("com.app.taoxin.frg." + page), NoTitleAct.class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Drops the screens stacked inside this activity. */
    public static void clearBackStack(Activity activity) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Closes every open screen with this id. */
    public static void closeFragment(String id) {
        for (Activity a : findScreens(id)) {
            a.finish();
        }
    }

    // ---- city ----
    public static String getCity() {
        return LoginHelper.getPref("chosencity");
    }

    /** The city the user chose; kept for the next start. */
    public static void setCity(String name) {
        LoginHelper.putPref("chosencity", name == null ? "" : name);
    }

    /** No city chosen yet: says so and opens the city list. */
    public static void requireCity(Context context) {
        showToast(context, "请先选择城市");
        ActivityLauncher.startActivity(context, FrgFxChooseCity.class, TitleAct.class);
    }

    // ---- messages and push ----
    /** Keeps the unread count and shows it on the screens that take message 111. */
    public static void setUnreadCount(int count) {
        unreadMsgCount = count;
        FrameworkInit.executor.send("FrgShouye,FrgWode,FrgFxJishi,ShoppingCarAct", 111, String.valueOf(count));
    }

    /** The push alias is the user id; the stand-in push service keeps it in the preference "pushalias". */
    public static void setPushAlias(String alias, String tag) {
        LoginHelper.putPref("pushalias", alias == null ? "" : alias);
    }

    public static void bindPushAlias(Context context, String alias) {
        setPushAlias(alias, "");
    }

    /** The IM account is the user id; it is kept where the IM login keeps it. */
    public static void setImAccount(String id, Context context) {
        IMPrefsTools.setStringPrefs(context, "userId", id == null ? "" : id);
    }

    public static void setOrderTag(String tag) {
        orderTag = tag;
    }

    // ---- share and pages ----
    /** Offers the page (and text) to the apps that share text. */
    public static void share(Context context, String url, String... text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, (text.length > 0 && text[0] != null ? text[0] + " " : "") + url);
        Intent chooser = Intent.createChooser(send, "分享");
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** A share went through: the share dialog closes. */
    public static void shareDone(Context context, String msg) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) showToast(context, msg);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shows the view in a plain dialog; the handler gets the dialog (e.g. to close it from its buttons). */
    public static void showDialog(Context context, View view, DialogHandler handler) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        if (handler != null) handler.handleDialog(dialog);
        dialog.show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // ---- text and files ----
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** a before b, for times written in the same "yyyy-MM-dd HH:mm:ss" order (a shorter one compares by its prefix). */
    public static boolean isBefore(String a, String b) {
        if (a == null || b == null) return false;
        int n = Math.min(a.length(), b.length());
        return a.substring(0, n).compareTo(b.substring(0, n)) < 0;
    }

    /** The bytes of a file (a picked photo) by its path. */
    public static byte[] readBytes(String path) {
        return ActivityLauncher.readFile(new File(path));
    }
}
