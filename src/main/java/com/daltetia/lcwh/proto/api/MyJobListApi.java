/*
 * Builds a request for remote method MMyJobList with no parameters, after setting the method name,
 * context and target.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyJobListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MMyJobList", new String[][]{
        });

        return fillRequest(request);
    }

    /**
     * Builds with null context, target and method, discards the request and returns this builder.
     */
    public MyJobListApi withDefaults() {
        buildRequest(null, null, null);
        return this;
    }
}
