package com.taobao.openimui.sample;

import android.app.Activity;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.contact.YWContact;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Names the chat's users: the name a page gave when it opened the chat (F.defStoreName), else the kit's own. */
public class UserProfileSampleHelper {
    private static final Map<String, String> NAMES = new ConcurrentHashMap<String, String>();

    public static void initProfileCallback(Activity activity) {
        WXAPI.getInstance().setContactProfileCallback(userId -> {
            String name = userId == null ? null : NAMES.get(userId);
            return name == null ? null : new YWContact(userId, LoginSampleHelper.APP_KEY, name, null);
        });
    }

    static void setShowName(String userId, String name) {
        if (userId != null && name != null) NAMES.put(userId, name);
    }
}
