/*
 * Turns a goods page into ShareGoodsAdapter items, each tagged with its goods id as text, and
 * wraps them in an ItemListAdapter. joinCheckedIds later collects the ids of items marked shared.
 * items holds only the most recent page, so joinCheckedIds reports selections from that page alone
 * and needs a successful createAdapter first.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter2.ShareGoodsAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class CheckableGoodsProvider implements ListDataFormat {

    int lastCount = 1;

    /**
     * Replaced on every successful createAdapter and null until then.
     */
    private List<AdapterItem<?>> items;

    private ItemListAdapter adapter;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {

        // Counted whenever data exists, even with a non-zero code, so hasMore can change on a
        // response that returns no adapter.
        if (paramApiResult.getData() != null)
            lastCount = ((MMiniGoodsList) paramApiResult.getData()).list.size();
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            items = new ArrayList<AdapterItem<?>>();
            MMiniGoodsList mil = (MMiniGoodsList) paramApiResult.getData();
            if (mil.list.size() > 0)
                for (MMiniGoods m : mil.list) {
                    ShareGoodsAdapter item = new ShareGoodsAdapter(m);
                    item.setText(m.id);
                    items.add(item);
                }
            adapter = new ItemListAdapter(paramContext, items);
            return adapter;


        }
        return null;
    }

    @Override
    public boolean hasMore() {
        return lastCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }

    /**
     * Joins the text of every shared item, each followed by a comma. For example, shared ids 7 and
     * 9 give "7,9,", and no shared items give an empty string.
     */
    public String joinCheckedIds() {
        StringBuffer sb = new StringBuffer();
        for (AdapterItem<?> item : items) {
            if (item instanceof ShareGoodsAdapter) {
                ShareGoodsAdapter item2 = (ShareGoodsAdapter) item;
                if (item2.shared) {
                    sb.append(item2.getText() + ",");
                }
            }
        }
        return sb.toString();
    }
}
