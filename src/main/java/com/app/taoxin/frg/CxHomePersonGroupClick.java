package com.app.taoxin.frg;

import com.taobao.openimui.F;

/**
 * Same shape as CxHomePersonMsgClick, but group clicks go to home.openStoreOrPerson instead.
 */
final class CxHomePersonGroupClick implements F.OnPersonGroupInfoClick {
    private final FrgCxHome home;
    private CxHomePersonGroupClick(FrgCxHome home) { this.home = home; }
    public static F.OnPersonGroupInfoClick create(FrgCxHome home) { return new CxHomePersonGroupClick(home); }
    @Override public void OnPersonGroupInfoClick(String value) { home.openStoreOrPerson(value); }
}
