/*
 * Builds a request for remote method MSocialActivityReport carrying activityId and reason, after
 * the method name, context and target are set; fillRequest's result is returned.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialActivityReportApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String activityId, String reason) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSocialActivityReport", new String[][]{
                new String[]{"activityId", activityId},
                new String[]{"reason", reason},
        });

        return fillRequest(request);
    }
}
