/*
 * Turns a visit list result into an ItemListAdapter of mixed items. Page 1 starts with a header
 * item, and every visit record becomes a VisitorItem.
 */
package com.daltetia.social.yuehui.loader;

import android.content.Context;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SSocialDateVisitList;
import com.daltetia.social.yuehui.item.VisitorHeaderItem;
import com.daltetia.social.yuehui.item.VisitorItem;

import java.util.ArrayList;
import java.util.List;

public class DateVisitLoader implements ListDataFormat {

    int itemCount = 1;

    private List<AdapterItem<?>> pendingItems = new ArrayList<>();

    private List<AdapterItem<?>> itemList = new ArrayList<>();

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {

        // The size is kept both for the loop below and for hasMore.
        itemCount  = ((SSocialDateVisitList) result.getData()).visit.size();

        // A new list on every call, so items never carry over between pages.
        itemList = new ArrayList<AdapterItem<?>>();
        // Only page 1 gets the header. Page 1 with 3 visits gives 4 items, page 2 with 3 visits
        // gives 3, and an empty page 1 gives just the header.
        if (page == 1) {
            VisitorHeaderItem headerItem = new VisitorHeaderItem();
            itemList.add(headerItem);
        }
        for (int i = 0 ;i<itemCount;i++) {
            VisitorItem item = new VisitorItem();
            item.setData(((SSocialDateVisitList) result.getData()).visit.get(i));
            itemList.add(item);
        }
        return new ItemListAdapter(context, itemList);
    }

    @Override
    public boolean hasMore() {
        // True only when a batch held Integer.MAX_VALUE visits, so each load reports no further
        // page.
        return itemCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
