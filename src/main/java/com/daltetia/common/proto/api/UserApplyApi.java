/*
 * Builds the "SShareMeetAddApply" request carrying one userId pair, setting method name, context
 * and target on this builder before fillRequest receives it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserApplyApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String userId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMeetAddApply", new String[][]{
                new String[]{"userId", userId},
        });

        return fillRequest(request);
    }
}
