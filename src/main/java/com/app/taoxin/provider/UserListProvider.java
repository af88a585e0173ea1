/*
 * Wraps the users of a user-list result in a UserAdapter and keeps their count for hasMore. On the
 * first successful call after construction or reset, it also sends message 3 with no payload to
 * the receiver named FrgHuodongDetail.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;

import com.app.taoxin.adapter.UserAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SUserList;

public class UserListProvider implements ListDataFormat {
    int lastCount = 1;
    boolean firstLoad = true;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() != 0 || paramApiResult.getData() == null) {
            // Zeroing the count makes hasMore false after a failure rather than repeating the
            // previous answer.
            lastCount = 0;
            return null;
        }
        lastCount = ((SUserList) paramApiResult.getData()).users.size();
        // A failed call does not consume firstLoad, so the send waits for a success.
        if (firstLoad) {
            firstLoad = false;
            FrameworkInit.executor.send("FrgHuodongDetail", 3, null);
        }
        return new UserAdapter(paramContext, ((SUserList) paramApiResult.getData()).users);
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
        firstLoad = true;
    }
}
