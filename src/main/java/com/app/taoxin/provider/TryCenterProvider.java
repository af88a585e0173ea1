/*
 * Hands the _try list of a try-center result to a TryCenterAdapter and stores its size, so hasMore
 * asks for more after 10 or more entries. No code is checked, so data must be an MTryCenterList
 * with a non-null _try list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.TryCenterAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MTryCenterList;

public class TryCenterProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        lastCount = ((MTryCenterList) paramApiResult.getData())._try.size();
        return new TryCenterAdapter(paramContext, ((MTryCenterList) paramApiResult.getData())._try);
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
