/*
 * Packs one page of credit goods into two-item CreditGoodsPair rows for a CreditGoodsPairAdapter,
 * while paging is judged by the raw number of goods, not rows.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CreditGoodsPairAdapter;
import com.app.taoxin.view.CreditGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCreditGoodsList;

import java.util.ArrayList;
import java.util.List;

public class CreditGoodsGridProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Counted before pairing, so a page of 10 goods, which makes 5 rows, still makes hasMore
        // true.
        loadedCount = ((MCreditGoodsList) result.getData()).list.size();
        List<CreditGoodsPair> pairs = new ArrayList<>();
        for (int i = 0; i < ((MCreditGoodsList) result.getData()).list.size(); i++) {
            CreditGoodsPair pair;
            // Only even indices start a row, pulling in the next item as its second; e.g. 5 goods
            // give rows (0,1), (2,3) and (4) with no second item.
            if (i % 2 == 0) {
                pair = new CreditGoodsPair();
                pair.setFirst(((MCreditGoodsList) result.getData()).list.get(i));
                if (((MCreditGoodsList) result.getData()).list.size() > i + 1) {
                    pair.setSecond(((MCreditGoodsList) result.getData()).list.get(i + 1));
                }
                pairs.add(pair);
            }
        }
        return new CreditGoodsPairAdapter(context, pairs);
    }

    @Override
    public boolean hasMore() {
        return loadedCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }

}
