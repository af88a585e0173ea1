/*
 * Builds a request for remote method MSocialActivityApply carrying activityId and phone, after the
 * method name, context and target are set; fillRequest's result is returned.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialActivityApplyApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String activityId, String phone) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSocialActivityApply", new String[][]{
                new String[]{"activityId", activityId},
                new String[]{"phone", phone},
        });

        return fillRequest(request);
    }
}
