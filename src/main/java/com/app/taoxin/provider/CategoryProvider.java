/*
 * Wraps a category list result in a CategoryAdapter3, or hands the adapter a null list when the
 * code is non-zero or data is absent. Paging is effectively off, because hasMore compares the page
 * size with Integer.MAX_VALUE and so stays false for any realistic page.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CategoryAdapter3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCategoryList;

public class CategoryProvider implements ListDataFormat {

    /**
     * Updated only on success; a failure keeps the earlier value.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MCategoryList mil = (MCategoryList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new CategoryAdapter3(paramContext, mil.list);
        } else {
            return new CategoryAdapter3(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        return lastCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
