/*
 * Builds a request for remote method MMyMarketInfoList with an empty parameter array, after the
 * method name, context and target are set on this builder.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyMarketInfoListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MMyMarketInfoList", new String[][]{
        });

        return fillRequest(request);
    }

    /**
     * Builds with null context, target and method, discards the request and returns this builder.
     */
    public MyMarketInfoListApi withDefaults() {
        buildRequest(null, null, null);
        return this;
    }
}
