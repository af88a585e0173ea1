/*
 * Builds an SShareChatApplyUpdate request that pairs an applyId with a numeric applystate.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class ShareChatApplyApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String applyId, Double applystate) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // applystate is a Double and goes through ImageUtils.formatDouble before it becomes a
        // string value. applyId is used exactly as passed.
        ApiRequest request = new ApiRequest("SShareChatApplyUpdate", new String[][]{
                new String[]{"applyId", applyId},
                new String[]{"applystate", ImageUtils.formatDouble(applystate)},
        });

        return fillRequest(request);
    }
}
