/*
 * Builds a request for remote method MSocialActivityDetail with the single parameter activityId,
 * after setting the method name, context and target on this builder.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialActivityDetailApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String activityId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSocialActivityDetail", new String[][]{
                new String[]{"activityId", activityId},
        });

        return fillRequest(request);
    }
}
