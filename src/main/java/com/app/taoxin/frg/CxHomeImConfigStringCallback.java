/*
 * Bridges AppUtil.StringListener into FrgCxHome. onValue forwards the string, whether null, empty
 * or set, to home._lambda$peizhiOpenIm$7, which does all the work.
 */
package com.app.taoxin.frg;

final class CxHomeImConfigStringCallback implements com.daltetia.ouyu.AppUtil.StringListener {
    private final FrgCxHome home;
    private CxHomeImConfigStringCallback(FrgCxHome home) { this.home = home; }
    public static com.daltetia.ouyu.AppUtil.StringListener create(FrgCxHome home) { return new CxHomeImConfigStringCallback(home); }
    @Override public void onValue(String value) { home._lambda$peizhiOpenIm$7(value); }
}
