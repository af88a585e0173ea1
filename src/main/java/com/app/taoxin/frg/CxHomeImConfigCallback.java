/*
 * Bridges AppUtil.ObjectCallback results into FrgCxHome. onResult passes the value straight to
 * home._lambda$peizhiOpenIm$6 without checking it, so a null reaches the fragment as is.
 */
package com.app.taoxin.frg;

final class CxHomeImConfigCallback implements com.daltetia.ouyu.AppUtil.ObjectCallback {
    private final FrgCxHome home;
    private CxHomeImConfigCallback(FrgCxHome home) { this.home = home; }
    public static com.daltetia.ouyu.AppUtil.ObjectCallback create(FrgCxHome home) { return new CxHomeImConfigCallback(home); }
    @Override public void onResult(Object value) { home._lambda$peizhiOpenIm$6(value); }
}
