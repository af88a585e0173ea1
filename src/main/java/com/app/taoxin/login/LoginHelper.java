package com.app.taoxin.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.app.taoxin.AppConfig;
import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.daltetia.psocial.ReplyUtils;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;

public class LoginHelper {

    /**
     * Holds the callback from the last requireLogin call. Each call replaces it, even when the new
     * callback is null. A login saved afterwards (saveUser) runs it once with loginContext.
     */
    private static LoginCallback loginCallback;
    private static Context loginContext;

    public static String getPref(String key) {
        return getPrefOrDefault(key, "");
    }

    public static String getPrefOrDefault(String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext).getString(key, def);
    }

    public static void openLogin(Context context) {
        ActivityLauncher.startActivity(context, FraLogin.class, LoginAct.class,"title","登录");
    }

    /**
     * When logged in, runs the callback at once. Otherwise it shows a toast and opens the login
     * screen; the callback runs when the login is saved.
     */
    public static void requireLogin(Context context, LoginCallback callback) {
        loginCallback = callback;
        loginContext = context;
        if (isLoggedIn()) {
            if (loginCallback != null) {
                loginCallback.onLoggedIn(context, null);
            }
        } else {
            ActivityLauncher.showToast("您还没有登录，赶紧登录吧!", context);
            openLogin(context);
        }
    }

    public static void saveUser(String userid,String verify,String utype){
        // commit() writes synchronously, so isLoggedIn sees the new values as soon as this
        // returns.
        PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext).edit().putString("userid", userid).putString("verify", verify).putString("utype", utype).commit();
        AppConfig.userId = userid;
        // the forum and friend circle keep their own copy of the login
        ReplyUtils.loadUserPrefs();
        // the fields every request carries (userid, verify) are read from udowsmap's AppConfig
        com.daltetia.udowsmap.AppConfig.userId = userid;
        com.daltetia.udowsmap.AppConfig.verifyCode = verify;
        if (!isLoggedIn()) {
            AppConfig.UserConfig = null;
        } else if (loginCallback != null) {
            LoginCallback callback = loginCallback;
            loginCallback = null;
            callback.onLoggedIn(loginContext, null);
        }
    }
    /**
     * Logged in means both userid and verify are non-empty. utype is not checked.
     */
    public static boolean isLoggedIn(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
        return !(TextUtils.isEmpty((prefs.getString("userid", ""))) || TextUtils.isEmpty(prefs.getString("verify", "")));
    }
    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
    }

    public static void putPref(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext).edit().putString(key, value).commit();
    }

}
