package com.daltetia.shoppingcar.login;

import android.content.Context;

/**
 * 登录结果回调接口
 */
public interface LoginCallback {
    /**
     * 用户已登录时调用该回调方法
     *
     * @param context     上下文对象
     * @param loginResult 附加数据，可能为 null
     */
    void onLoginResult(Context context, Object loginResult);
}
