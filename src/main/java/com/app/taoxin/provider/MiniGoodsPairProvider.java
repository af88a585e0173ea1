/*
 * Pairs one page of goods into two-item MiniGoodsPair rows and hands them to an OptionAdapter,
 * judging further pages by the raw number of goods.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.OptionAdapter;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class MiniGoodsPairProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Taken before pairing, so a page of 10 goods that fills 5 rows still makes hasMore true.
        loadedCount = ((MMiniGoodsList) result.getData()).list.size();
        List<MiniGoodsPair> pairs = new ArrayList<>();
        for (int i = 0; i < ((MMiniGoodsList) result.getData()).list.size(); i++) {
            MiniGoodsPair pair;
            // Even indices open a row and take the following item as its second; e.g. 1 item gives
            // a single row with no second item.
            if (i % 2 == 0) {
                pair = new MiniGoodsPair();
                pair.setFirst(((MMiniGoodsList) result.getData()).list.get(i));
                if (((MMiniGoodsList) result.getData()).list.size() > i + 1) {
                    pair.setSecond(((MMiniGoodsList) result.getData()).list.get(i + 1));
                }
                pairs.add(pair);
            }
        }
        return new OptionAdapter(context, pairs);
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
