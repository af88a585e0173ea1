/*
 * Wraps a goods page in a MiniGoodsPriceAdapter configured with the type and category given at
 * construction, and records the page size for hasMore. For types 2 and 3 it also sends the page's
 * time to the receiver named FrgQiangGouNew with code 123. A non-zero code or null data gives an
 * adapter with a null list and keeps lastCount.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;

import com.app.taoxin.adapter.MiniGoodsPriceAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class QiangGouProvider implements ListDataFormat {

    int lastCount = 1;
    Double type;
    String category;
    String extra;

    public QiangGouProvider() {
    }

    public QiangGouProvider(Double type, String category, String extra) {
        this.type = type;
        this.category = category;
        this.extra = extra;
    }
    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MMiniGoodsList mil = (MMiniGoodsList) paramApiResult.getData();
            lastCount = mil.list.size();
            // type is unboxed for each comparison, and a null type skips the send.
            if(type!=null&&(type==2d||type==3d))
                FrameworkInit.executor.send("FrgQiangGouNew",123, mil.time);
            // A null type is passed as 0; for example, the no-argument constructor gives type 0
            // and a null category.
            return new MiniGoodsPriceAdapter(paramContext, mil.list,type!=null?type:0d,category);
        } else {
            return new MiniGoodsPriceAdapter(paramContext, null);
        }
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
