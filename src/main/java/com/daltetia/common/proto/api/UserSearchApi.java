/*
 * Builds the "SShareMeetUserSearch" request from a single key string.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserSearchApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String key) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMeetUserSearch", new String[][]{
                new String[]{"key", key},
        });

        return fillRequest(request);
    }

    /**
     * Passes its arguments straight to buildRequest, drops the returned ApiRequest and returns
     * this builder for chaining.
     */
    public UserSearchApi set(Context context, Object target, String method, String key) {
        buildRequest(context, target, method, key);
        return this;
    }
}
