/*
 * Builds and submits an MGetExpressOrder request whose one parameter uses the lowercase key id;
 * execute runs buildRequest first so getContext and getTarget are read after it has set them, then
 * submits the request alone and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ExpressOrderRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String id) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetExpressOrder", new String[][]{{"id", id}}));
    }

    public ApiRequest execute(Context context, Object target, String methodName, java.lang.String id) {
        ApiRequest apiRequest = buildRequest(context, target, methodName, id);
        ApiDispatcher.submitArray(getContext(), getTarget(),
                new ApiRequest[]{ apiRequest });
        return apiRequest;
    }
}
