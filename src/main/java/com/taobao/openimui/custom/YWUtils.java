package com.taobao.openimui.custom;

import android.content.Intent;

import com.taobao.openimui.sample.LoginSampleHelper;

/** Shortcuts of the chat layer for the app's screens. */
public class YWUtils {
    private static IMsgTopClickListener msgTopClickListener;

    /** The logged-in user's conversation list. */
    public static Intent getConversationActivityIntent() {
        return LoginSampleHelper.getInstance().getIMKit().getConversationActivityIntent();
    }

    public static void setMsgTopClickListener(IMsgTopClickListener listener) {
        msgTopClickListener = listener;
    }

    public static IMsgTopClickListener getMsgTopClickListener() {
        return msgTopClickListener;
    }
}
