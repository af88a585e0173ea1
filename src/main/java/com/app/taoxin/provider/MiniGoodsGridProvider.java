/*
 * Arranges one page of goods two per row as MiniGoodsPair objects for a PairGoodsAdapter; paging
 * counts the goods, not the rows.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.PairGoodsAdapter;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class MiniGoodsGridProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Counted before pairing, so 10 goods (5 rows) make hasMore true while 9 goods do not.
        loadedCount = ((MMiniGoodsList) result.getData()).list.size();
        List<MiniGoodsPair> pairs = new ArrayList<>();
        for (int i = 0; i < ((MMiniGoodsList) result.getData()).list.size(); i++) {
            MiniGoodsPair pair;
            // Only even indices create a row, taking the next item as its second when present;
            // e.g. 7 goods give rows (0,1), (2,3), (4,5) and (6).
            if (i % 2 == 0) {
                pair = new MiniGoodsPair();
                pair.setFirst(((MMiniGoodsList) result.getData()).list.get(i));
                if (((MMiniGoodsList) result.getData()).list.size() > i + 1) {
                    pair.setSecond(((MMiniGoodsList) result.getData()).list.get(i + 1));
                }
                pairs.add(pair);
            }
        }
        return new PairGoodsAdapter(context, pairs);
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
