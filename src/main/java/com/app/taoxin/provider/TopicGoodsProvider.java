/*
 * Builds two-column rows of goods for a topic page. When paramInt is at most 1, it binds the
 * page's act to whichever holder is the view's tag. It then sends the act's title to the receiver
 * named FrgFxZhuantiDetail with code 1, pairs the goods two per row, and wraps the rows in a
 * MiniGoodsPairAdapter. hasMore uses the raw goods count, not the row count. No code is checked,
 * so data must be an MMiniGoodsList with a non-null list and act.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;

import com.app.taoxin.adapter.MiniGoodsPairAdapter;
import com.app.taoxin.item.ActBannerHolder;
import com.app.taoxin.item.VipItemHolder;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class TopicGoodsProvider implements ListDataFormat {
    /**
     * Its tag decides which holder gets the act; any other tag is ignored.
     */
    View view;
    int lastCount = 1;

    public TopicGoodsProvider(View view) {
        this.view = view;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if(paramInt<=1) {
            if( view.getTag() instanceof ActBannerHolder){
                ((ActBannerHolder) view.getTag()).bindAct(((MMiniGoodsList) paramApiResult.getData()).act);
            }else if (view.getTag() instanceof VipItemHolder) {
                ((VipItemHolder) view.getTag()).bindAct(((MMiniGoodsList) paramApiResult.getData()).act);
            }
        }
        lastCount = ((MMiniGoodsList) paramApiResult.getData()).list.size();
        // Sent on every call, not only when paramInt is at most 1.
        FrameworkInit.executor.send("FrgFxZhuantiDetail", 1, ((MMiniGoodsList) paramApiResult.getData()).act.title);
        // pair up the goods two per row
        List<MiniGoodsPair> itemList = new ArrayList<MiniGoodsPair>();
        for(int i=0;i<((MMiniGoodsList) paramApiResult.getData()).list.size();i++){
            // Even indexes start a row; for example, 5 goods give rows (0,1), (2,3) and (4) with
            // no second.
            if(i%2==0){
                MiniGoodsPair pair = new MiniGoodsPair();
                pair.setFirst(((MMiniGoodsList) paramApiResult.getData()).list.get(i));
                if(((MMiniGoodsList) paramApiResult.getData()).list.size()>i+1){
                    pair.setSecond(((MMiniGoodsList) paramApiResult.getData()).list.get(i+1));
                }

                itemList.add(pair);
            }
        }
        return new MiniGoodsPairAdapter(paramContext, itemList);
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
}
