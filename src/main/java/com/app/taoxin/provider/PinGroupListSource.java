/*
 * Converts an MV2PinGroupList response into a PinGroupAdapter and stores the page's row count for
 * the paging check.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.PinGroupAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MV2PinGroupList;

public class PinGroupListSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult apiResult, int type) {
        // On a non-zero code, null is returned and itemCount is left from the prior load.
        if (apiResult.getCode() == 0) {
            MV2PinGroupList mV2PinGroupList = (MV2PinGroupList) apiResult.getData();
            itemCount = mV2PinGroupList.list.size();
            return new PinGroupAdapter(context, mV2PinGroupList.list);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        // True only for pages of 10 or more rows; the initial 1 gives false.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
