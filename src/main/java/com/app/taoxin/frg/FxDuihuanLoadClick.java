/*
 * Click listener for FrgFxDuihuanDetail. Every click, with its view, goes to
 * host._lambda$loaddata$0, and each create call builds a fresh listener.
 */
package com.app.taoxin.frg;

final class FxDuihuanLoadClick implements android.view.View.OnClickListener {
    private final FrgFxDuihuanDetail host;
    private FxDuihuanLoadClick(FrgFxDuihuanDetail host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgFxDuihuanDetail host) { return new FxDuihuanLoadClick(host); }
    @Override public void onClick(android.view.View v) { host._lambda$loaddata$0(v); }
}
