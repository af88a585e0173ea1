/*
 * Holds one chat kit in a shared instance. login_Sample makes a new kit through initIMKit when
 * none exists or when the user differs. initIMKit binds the three screen customisations and
 * registers the profile callback and the unread listener, then the login request goes to the kit.
 * Until a kit is made, getIMKit falls back to the library's default kit.
 */
package com.taobao.openimui.sample;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginParam;

/** Makes the chat kit of a user, joins the app's chat-screen hooks to it and logs the user into chat. */
public class LoginSampleHelper {
    /**
     * Passed when each kit is made; UserProfileSampleHelper also puts it on the contacts it
     * builds.
     */
    public static final String APP_KEY = "YOUR_OPENIM_APP_KEY";
    private static final LoginSampleHelper INSTANCE = new LoginSampleHelper();

    private YWIMKit mIMKit;

    public static LoginSampleHelper getInstance() {
        return INSTANCE;
    }

    public void initIMKit(String userId) {
        mIMKit = YWAPI.getIMKitInstance(userId, APP_KEY);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingOperationCustomSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListUICustomSample.class);
        // Both helpers reach the kit through getIMKit, so mIMKit must already be assigned above,
        // or they would bind to the default kit.
        UserProfileSampleHelper.initProfileCallback(null);
        NotificationInitSampleHelper.init();
    }

    public YWIMKit getIMKit() {
        return mIMKit != null ? mIMKit : YWAPI.getIMKitInstance();
    }

    public void login_Sample(String userId, String password, IWxCallback callback) {
        // Asking for a second user rebuilds the kit and repeats every binding before the login
        // call.
        if (mIMKit == null || !mIMKit.getUserId().equals(userId)) initIMKit(userId);
        mIMKit.getLoginService().login(YWLoginParam.createLoginParam(userId, password), callback);
    }
}
