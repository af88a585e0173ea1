/*
 * Builds the MAddOrder request. It stores the caller's context, target and method name on this
 * builder, then fills an ApiRequest that has no string pairs but carries the given order object as
 * its third argument.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddOrderRequest extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Object builderOrder) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MAddOrder", new String[][]{
        }, builderOrder);

        return fillRequest(request);
    }
}
