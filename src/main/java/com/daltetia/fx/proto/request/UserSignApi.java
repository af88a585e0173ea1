/*
 * Builds the parameterless MUserSign request and submits it through execute. createRequest sets
 * method, context and target before fillRequest. execute then passes the single request to
 * ApiDispatcher.submitArray using getContext() and getTarget(), and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserSignApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUserSign", new String[][]{}));
    }

    public ApiRequest execute(Context context, Object target, String method) {
        ApiRequest request = createRequest(context, target, method);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
