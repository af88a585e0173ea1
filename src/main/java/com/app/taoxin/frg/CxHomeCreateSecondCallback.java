/*
 * Adapts ObjectConsumer to FrgCxHome. Accept forwards its value to home._lambda$create$2, and the
 * private constructor means instances come only from create, one per call.
 */
package com.app.taoxin.frg;

final class CxHomeCreateSecondCallback implements com.daltetia.social.yuehui.view.ObjectConsumer {
    private final FrgCxHome home;
    private CxHomeCreateSecondCallback(FrgCxHome home) { this.home = home; }
    public static com.daltetia.social.yuehui.view.ObjectConsumer create(FrgCxHome home) { return new CxHomeCreateSecondCallback(home); }
    @Override public void accept(Object value) { home._lambda$create$2(value); }
}
