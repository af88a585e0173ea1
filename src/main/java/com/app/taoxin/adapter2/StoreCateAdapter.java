/*
 * Shows the item's store category list in a CateGridHolder, first applying a keyword and sort key
 * that callers set on the adapter.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.CateGridHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MStoreCateList;

public class StoreCateAdapter extends AdapterItem<MStoreCateList> {

    public MStoreCateList cateList;
    String keyword;
    String sortKey;

    public StoreCateAdapter() {
        this.viewType = 8015;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = CateGridHolder.create(context, null);
        }
        cateList = getData();
        CateGridHolder holder = (CateGridHolder) view.getTag();
        // The defaults go in before showCates on every bind, so setKeyword or setSortKey take
        // effect at the next createView. Until they are set, both are null.
        holder.setDefaults(keyword, sortKey);
        holder.showCates(cateList);
        return view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }


}
