/*
 * Turns one page of an MSocialActivityList response into an ActivityAdapter and remembers how many
 * entries it held.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ActivityAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.lcwh.proto.MSocialActivityList;

public class SocialActivityProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // The count comes from the act field; e.g. 12 entries make hasMore true and 5 make it
        // false.
        loadedCount = ((MSocialActivityList) result.getData()).act.size();
        return new ActivityAdapter(context, ((MSocialActivityList) result.getData()).act);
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
