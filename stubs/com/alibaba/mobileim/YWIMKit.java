// Stand-in for the Alibaba OpenIM SDK's kit of one user: login (succeeds locally, there is no IM server),
// conversations and tribes kept in memory (see conversation.ConversationService), and the SDK's chat screens
// (ui.WxChattingActivity, ui.WxConversationActivity, ui.ChattingFragment).
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.ConversationService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWTribeService;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.login.YWLoginParam;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.ui.ChattingFragment;
import com.alibaba.mobileim.ui.WxChattingActivity;
import com.alibaba.mobileim.ui.WxConversationActivity;

public class YWIMKit {
    private final String userId, appKey;
    private YWLoginState loginState = YWLoginState.idle;

    private final IYWLoginService loginService = new IYWLoginService() {
        public void login(YWLoginParam param, final IWxCallback callback) {
            // Login is marked successful at once whatever the param holds, with onSuccess posted
            // to the main looper; the SDK signs in to its IM server and can answer onError.
            loginState = YWLoginState.success;
            answer(callback);
        }

        public void logout(IWxCallback callback) {
            loginState = YWLoginState.idle;
            answer(callback);
        }

        public YWLoginState getLoginState() {
            return loginState;
        }
    };

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    private static void answer(final IWxCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public String getUserId() { return userId; }
    public String getAppKey() { return appKey; }
    public IYWLoginService getLoginService() { return loginService; }
    public IYWConversationService getConversationService() { return ConversationService.of(userId); }
    public IYWTribeService getTribeService() { return ConversationService.of(userId); }
    public IYWContactService getContactService() { return WXAPI.getInstance(); }

    public Intent getChattingActivityIntent(String targetUserId) {
        return new Intent(YWChannel.getApplication(), WxChattingActivity.class)
                .putExtra(ChattingFragment.OWNER, userId).putExtra(ChattingFragment.TARGET, targetUserId);
    }

    /**
     * targetAppKey is ignored here, so the chat opens by user id alone; the SDK uses the key to
     * reach users of another app.
     */
    public Intent getChattingActivityIntent(String targetUserId, String targetAppKey) {
        return getChattingActivityIntent(targetUserId);
    }

    public Intent getTribeChattingActivityIntent(long tribeId) {
        return new Intent(YWChannel.getApplication(), WxChattingActivity.class)
                .putExtra(ChattingFragment.OWNER, userId).putExtra(ChattingFragment.TRIBE, tribeId);
    }

    public Intent getConversationActivityIntent() {
        return new Intent(YWChannel.getApplication(), WxConversationActivity.class).putExtra(ChattingFragment.OWNER, userId);
    }

    public Fragment getChattingFragment(String targetUserId) {
        return ChattingFragment.create(userId, targetUserId, -1);
    }
}
