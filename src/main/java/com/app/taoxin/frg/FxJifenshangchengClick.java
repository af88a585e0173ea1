/*
 * Click listener for FrgFxJifenshangcheng that hands each click and its view to
 * host._lambda$setActionBar$0. It holds only the final host reference set through create.
 */
package com.app.taoxin.frg;

final class FxJifenshangchengClick implements android.view.View.OnClickListener {
    private final FrgFxJifenshangcheng host;
    private FxJifenshangchengClick(FrgFxJifenshangcheng host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgFxJifenshangcheng host) { return new FxJifenshangchengClick(host); }
    @Override public void onClick(android.view.View v) { host._lambda$setActionBar$0(v); }
}
