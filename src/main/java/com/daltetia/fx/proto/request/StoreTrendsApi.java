/*
 * Builds the MStoreTrends request, which carries one storeCode value. There is no execute here;
 * withValue calls createRequest with null context, target and method, drops the returned request
 * and returns this builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreTrendsApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String storeCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MStoreTrends", new String[][]{{"storeCode", storeCode}}));
    }

    public StoreTrendsApi withValue(String storeCode) {
        createRequest(null, null, null, storeCode);
        return this;
    }
}
