/*
 * Builds a CardLogAdapter for each fetched card-log page, passing along the ratio given at
 * construction, and keeps the page size for hasMore. A non-zero code or null data yields an
 * adapter given a null list and no ratio. In that case lastCount keeps the previous page's value.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CardLogAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCardLogList;

public class CardLogProvider implements ListDataFormat {

    private double ratio = 1;

    public CardLogProvider(double ratio) {
        this.ratio = ratio;
    }

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MCardLogList mil = (MCardLogList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new CardLogAdapter(paramContext, mil.list, ratio);
        } else {
            return new CardLogAdapter(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        // A page of 9 entries gives false; 10 or more gives true.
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
