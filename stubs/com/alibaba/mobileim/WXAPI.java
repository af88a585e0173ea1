// Stand-in for the Alibaba OpenIM SDK's global access: the current user's conversations and how users are named
// (the app's profile hooks, else the user id).
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.contact.YWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;

public class WXAPI implements IYWContactService {
    private static final WXAPI INSTANCE = new WXAPI();
    private IYWContactProfileCallback contactProfileCallback;
    private IYWCrossContactProfileCallback crossContactProfileCallback;

    public static WXAPI getInstance() {
        return INSTANCE;
    }

    public IYWConversationService getConversationManager() {
        return YWAPI.getIMKitInstance().getConversationService();
    }

    public void setContactProfileCallback(IYWContactProfileCallback callback) { contactProfileCallback = callback; }
    public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) { crossContactProfileCallback = callback; }
    public IYWContactProfileCallback getContactProfileCallback() { return contactProfileCallback; }
    public IYWCrossContactProfileCallback getCrossContactProfileCallback() { return crossContactProfileCallback; }

    public IYWContact getWXIMContact(String userId) {
        String appKey = YWAPI.getIMKitInstance().getAppKey();
        IYWContact c = null;
        if (crossContactProfileCallback != null) c = crossContactProfileCallback.onFetchContactInfo(userId, appKey);
        if (c == null && contactProfileCallback != null) c = contactProfileCallback.onFetchContactInfo(userId);
        return c != null ? c : new YWContact(userId, appKey, userId, null);
    }
}
