/*
 * Registers one shared listener on the kit's conversation service. On each change in the total
 * unread count, it reads the total again from whatever kit getIMKit returns at that moment. It
 * then hands that number to the app's hook.
 */
package com.taobao.openimui.sample;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.taobao.openimui.F;

/** Tells the app (F.mOnnotificationTishi) the logged-in user's total of unread chat messages when it changes. */
public class NotificationInitSampleHelper {
    private static final IYWConversationUnreadChangeListener TISHI = () -> {
        // When no hook is set, the change is dropped rather than kept for later.
        if (F.mOnnotificationTishi != null)
            F.mOnnotificationTishi.onTishi(LoginSampleHelper.getInstance().getIMKit().getConversationService().getAllUnreadCount());
    };

    public static void init() {
        IYWConversationService service = LoginSampleHelper.getInstance().getIMKit().getConversationService();
        service.addTotalUnreadChangeListener(TISHI);
    }
}
