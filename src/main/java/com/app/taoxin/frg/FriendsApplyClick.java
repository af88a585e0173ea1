/*
 * Stateless listener for friend-apply clicks with one shared instance that getInstance always
 * returns. Each click forwards activity, text and value to the static FrgCxHome.openFriendApply.
 */
package com.app.taoxin.frg;

import com.taobao.openimui.F;

final class FriendsApplyClick implements F.OnFriendsApplyClick {
    private static final FriendsApplyClick INSTANCE = new FriendsApplyClick();
    private FriendsApplyClick() {}
    public static F.OnFriendsApplyClick getInstance() { return INSTANCE; }
    @Override public void OnFriendsApplyClick(android.app.Activity activity, String text, int value) { com.app.taoxin.frg.FrgCxHome.openFriendApply(activity, text, value); }
}
