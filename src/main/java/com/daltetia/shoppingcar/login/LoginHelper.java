/*
 * Decides whether a user counts as logged in from two stored preference values, and gates an
 * action on that. checkLogin runs the callback at once when the user is logged in, and otherwise
 * shows a toast and hands over to requireLogin.
 */
package com.daltetia.shoppingcar.login;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mdx.framework.util.ActivityLauncher;

/**
 * 登录状态检测工具类
 * 用于处理用户登录状态的检查和相关逻辑
 */
public class LoginHelper {
    /**
     * Shared by every caller. Each checkLogin call replaces it, so it holds only the latest
     * callback.
     */
    private static LoginCallback loginCallback;

    /**
     * 引导用户登录的入口，当前为空实现
     *
     * @param context 上下文对象
     */
    public static void requireLogin(Context context) {
    }

    /**
     * 检查当前用户的登录状态
     *
     * @param context  上下文对象，用于显示提示信息
     * @param callback 登录状态检查回调接口，已登录时触发
     */
    public static void checkLogin(Context context, LoginCallback callback) {
        loginCallback = callback;
        if (isLoggedIn()) {
            if (loginCallback != null) {
                loginCallback.onLoginResult(context, null); // 已登录，直接调用回调
            }
        } else {
            ActivityLauncher.showToast("您还没有登录，赶紧登录吧!", context); // 未登录，提示用户先登录
            requireLogin(context);
        }
    }

    /**
     * 检查用户是否已登录
     *
     * @return true: 用户已登录, false: 用户未登录
     */
    public static boolean isLoggedIn() {
        // 从SharedPreferences中读取用户ID和验证令牌，判断用户是否已登录
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
        // Both "userid" and "verify" must be non-empty. A missing key reads as "", so either one
        // being absent means logged out.
        return !TextUtils.isEmpty(sharedPreferences.getString("userid", ""))
               && !TextUtils.isEmpty(sharedPreferences.getString("verify", ""));
    }
}
