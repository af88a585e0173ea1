/*
 * Builds a request for remote method MJobList with one parameter, type. The Double is converted to
 * text by ImageUtils.formatDouble.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class JobListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MJobList", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }

    /**
     * Builds with null context, target and method, discards the request and returns this builder.
     */
    public JobListApi withType(Double type) {
        buildRequest(null, null, null, type);
        return this;
    }
}
