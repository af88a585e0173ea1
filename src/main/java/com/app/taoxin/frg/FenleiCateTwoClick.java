/*
 * Click listener for FrgFenlei that fixes one MCategoryList at creation. Each click passes that
 * list and the clicked view to host._lambda$CateTwo$1, so one listener stays tied to one list.
 */
package com.app.taoxin.frg;

import com.daltetia.fx.proto.MCategoryList;

final class FenleiCateTwoClick implements android.view.View.OnClickListener {
    private final FrgFenlei host;
    private final MCategoryList list;
    private FenleiCateTwoClick(FrgFenlei host, MCategoryList list) { this.host = host; this.list = list; }
    public static android.view.View.OnClickListener create(FrgFenlei host, MCategoryList list) { return new FenleiCateTwoClick(host, list); }
    @Override public void onClick(android.view.View v) { host._lambda$CateTwo$1(list, v); }
}
