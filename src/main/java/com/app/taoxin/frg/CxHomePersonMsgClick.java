/*
 * Turns a person-message click into a call to home.openFriendDetail, passing the clicked string
 * through unchanged. Create builds a new listener bound to one fragment.
 */
package com.app.taoxin.frg;

import com.taobao.openimui.F;

final class CxHomePersonMsgClick implements F.OnPersonMsgInfoClick {
    private final FrgCxHome home;
    private CxHomePersonMsgClick(FrgCxHome home) { this.home = home; }
    public static F.OnPersonMsgInfoClick create(FrgCxHome home) { return new CxHomePersonMsgClick(home); }
    @Override public void OnPersonMsgInfoClick(String value) { home.openFriendDetail(value); }
}
