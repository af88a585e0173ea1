/*
 * Feeds a paged goods list that shows items two per row with old prices, and on the first page
 * also fills a header view with the activity returned alongside the goods. Which header holder
 * gets filled depends on the tag of the view given to the constructor. Each page also sends the
 * activity title to the "FrgFxZhuantiDetail" handler.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;

import com.app.taoxin.adapter.PairOldPriceAdapter;
import com.app.taoxin.item.ActBannerHolder;
import com.app.taoxin.item.VipItemHolder;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class ZhuantiDetailProvider implements ListDataFormat {
    int loadedCount = 1;

    /**
     * View whose tag holds the header holder; it must be non-null because createAdapter reads its
     * tag on the first page.
     */
    View itemView;

    public ZhuantiDetailProvider(View itemView) {
        this.itemView = itemView;
    }


    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Pages 0 and 1 both count as the first page; a tag that is neither holder type leaves the
        // header unbound.
        if (pageIndex <= 1) {
            if (itemView.getTag() instanceof ActBannerHolder) {
                ((ActBannerHolder) itemView.getTag()).bindAct(((MMiniGoodsList) result.getData()).act);
            } else if (itemView.getTag() instanceof VipItemHolder) {
                ((VipItemHolder) itemView.getTag()).bindAct(((MMiniGoodsList) result.getData()).act);
            }
        }
        // Counted as raw goods before pairing; e.g. 7 goods make rows (0,1), (2,3), (4,5) and (6),
        // and hasMore returns false.
        loadedCount = ((MMiniGoodsList) result.getData()).list.size();
        FrameworkInit.executor.send("FrgFxZhuantiDetail", 1, ((MMiniGoodsList) result.getData()).act.title);
        List<MiniGoodsPair> pairs = new ArrayList<>();
        for (int i = 0; i < ((MMiniGoodsList) result.getData()).list.size(); i++) {
            if (i % 2 == 0) {
                MiniGoodsPair pair = new MiniGoodsPair();
                pair.setFirst(((MMiniGoodsList) result.getData()).list.get(i));
                if (((MMiniGoodsList) result.getData()).list.size() > i + 1) {
                    pair.setSecond(((MMiniGoodsList) result.getData()).list.get(i + 1));
                }
                pairs.add(pair);
            }
        }
        return new PairOldPriceAdapter(context, pairs);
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
