/*
 * Item-click listener for FrgFxYouhuiquan. Each tap's parent, view, position and id go unchanged,
 * in the order AdapterView supplies them, to host._lambda$initView$0, which does all the
 * interpretation.
 */
package com.app.taoxin.frg;

final class FxYouhuiquanItemClick implements android.widget.AdapterView.OnItemClickListener {
    private final FrgFxYouhuiquan host;
    private FxYouhuiquanItemClick(FrgFxYouhuiquan host) { this.host = host; }
    public static android.widget.AdapterView.OnItemClickListener create(FrgFxYouhuiquan host) { return new FxYouhuiquanItemClick(host); }
    @Override public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) { host._lambda$initView$0(parent, view, position, id); }
}
