/*
 * Builds a JobAdapter from one page of jobs in an MJobList response and keeps the page size for
 * paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.JobAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.lcwh.proto.MJobList;

public class JobListProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // A response without data returns no adapter and sets loadedCount to 0, so hasMore returns
        // false until a later page carries 10 or more jobs.
        if (result.getData() == null) {
            loadedCount = 0;
            return null;
        }
        loadedCount = ((MJobList) result.getData()).job.size();
        return new JobAdapter(context, ((MJobList) result.getData()).job);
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
