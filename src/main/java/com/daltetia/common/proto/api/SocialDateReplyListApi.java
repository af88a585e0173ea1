/*
 * Builds an SSocialDateReplyList request from an id and a begin value, both sent as strings.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialDateReplyListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String begin) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SSocialDateReplyList", new String[][]{
                new String[]{"id", id},
                new String[]{"begin", begin},
        });

        return fillRequest(request);
    }

    /**
     * setParams forwards id and begin with a null method name, context and target. It returns this
     * builder and drops the ApiRequest, so the call can be chained.
     */
    public SocialDateReplyListApi setParams(String id, String begin) {
        buildRequest(null, null, null, id, begin);
        return this;
    }
}
