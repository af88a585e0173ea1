/*
 * Click listener for FrgFangchanDetail that forwards every click, with the clicked view, to
 * host._lambda$setActionBar$0. It keeps no state beyond the host reference.
 */
package com.app.taoxin.frg;

final class FangchanDetailActionBarClick implements android.view.View.OnClickListener {
    private final FrgFangchanDetail host;
    private FangchanDetailActionBarClick(FrgFangchanDetail host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgFangchanDetail host) { return new FangchanDetailActionBarClick(host); }
    @Override public void onClick(android.view.View v) { host._lambda$setActionBar$0(v); }
}
