/*
 * Adapts OnObjectListener to FrgCxHome. Each onObject call hands its value unchanged to
 * home._lambda$create$1, so all handling lives in the fragment.
 */
package com.app.taoxin.frg;

final class CxHomeCreateCallback implements com.daltetia.social.yuehui.view.OnObjectListener {
    private final FrgCxHome home;
    private CxHomeCreateCallback(FrgCxHome home) { this.home = home; }
    public static com.daltetia.social.yuehui.view.OnObjectListener create(FrgCxHome home) { return new CxHomeCreateCallback(home); }
    @Override public void onObject(Object value) { home._lambda$create$1(value); }
}
