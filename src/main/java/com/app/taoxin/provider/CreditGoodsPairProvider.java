/*
 * Groups one page of credit goods two per row into CreditGoodsPair objects and hands the rows to a
 * FilterAdapter; paging counts the raw goods, not the rows.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.FilterAdapter;
import com.app.taoxin.view.CreditGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCreditGoodsList;

import java.util.ArrayList;
import java.util.List;

public class CreditGoodsPairProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Taken before pairing, so 10 goods (5 rows) still make hasMore true.
        loadedCount = ((MCreditGoodsList) result.getData()).list.size();
        List<CreditGoodsPair> pairs = new ArrayList<>();
        for (int i = 0; i < ((MCreditGoodsList) result.getData()).list.size(); i++) {
            CreditGoodsPair pair;
            // Each even index opens a new row and takes the next item as its second when one
            // exists; e.g. 3 goods give rows (0,1) and (2).
            if (i % 2 == 0) {
                pair = new CreditGoodsPair();
                pair.setFirst(((MCreditGoodsList) result.getData()).list.get(i));
                if (((MCreditGoodsList) result.getData()).list.size() > i + 1) {
                    pair.setSecond(((MCreditGoodsList) result.getData()).list.get(i + 1));
                }
                pairs.add(pair);
            }
        }
        return new FilterAdapter(context, pairs);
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
