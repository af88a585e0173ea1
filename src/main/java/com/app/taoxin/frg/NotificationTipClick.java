/*
 * Shared, stateless notification listener whose getInstance always returns one instance. Each
 * onTishi value is passed to the static FrgCxHome.updateUnreadCount.
 */
package com.app.taoxin.frg;

import com.taobao.openimui.F;

final class NotificationTipClick implements F.OnnotificationTishi {
    private static final NotificationTipClick INSTANCE = new NotificationTipClick();
    private NotificationTipClick() {}
    public static F.OnnotificationTishi getInstance() { return INSTANCE; }
    @Override public void onTishi(int value) { com.app.taoxin.frg.FrgCxHome.updateUnreadCount(value); }
}
