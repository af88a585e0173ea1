/*
 * Item-click listener for FrgFenlei that carries a CategorySelectAdapter alongside the host. Each
 * click calls host._lambda$Cate$0 with that adapter first, then parent, view, position and id, so
 * the handler always gets the adapter captured at creation.
 */
package com.app.taoxin.frg;

import com.app.taoxin.adapter.CategorySelectAdapter;

final class FenleiCateItemClick implements android.widget.AdapterView.OnItemClickListener {
    private final FrgFenlei host;
    private final CategorySelectAdapter adapter;
    private FenleiCateItemClick(FrgFenlei host, CategorySelectAdapter adapter) { this.host = host; this.adapter = adapter; }
    public static android.widget.AdapterView.OnItemClickListener create(FrgFenlei host, CategorySelectAdapter adapter) { return new FenleiCateItemClick(host, adapter); }
    @Override public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) { host._lambda$Cate$0(adapter, parent, view, position, id); }
}
