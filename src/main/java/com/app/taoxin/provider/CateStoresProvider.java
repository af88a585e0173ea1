/*
 * Reads the cate list of a category-stores result into a CateStoresAdapter and records its size
 * for hasMore. Only the result code is checked, so data must be present whenever the code is 0. A
 * non-zero code returns no adapter and keeps the previous lastCount.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CateStoresAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MV2CateStoresList;

/*
 * 分类
 */

public class CateStoresProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0) {
            MV2CateStoresList mil = (MV2CateStoresList) paramApiResult.getData();
            lastCount = mil.cate.size();
            return new CateStoresAdapter(paramContext, mil.cate);
        } else {
            return null;
        }
    }

    @Override
    public boolean hasMore() {
        // True only when the last successful page held at least 10 categories.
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
