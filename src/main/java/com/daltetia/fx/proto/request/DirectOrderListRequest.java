/*
 * Fills the parameterless MGetDirectOrderList request; useDefaults builds it with null context,
 * target and method name, drops the resulting ApiRequest and returns this builder for chaining.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DirectOrderListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetDirectOrderList", new String[][]{}));
    }

    public DirectOrderListRequest useDefaults() {
        buildRequest(null, null, null);
        return this;
    }
}
