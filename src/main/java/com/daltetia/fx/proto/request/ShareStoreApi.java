/*
 * Builds the MShareStore request, which carries a single code value, and submits it through
 * execute. createRequest sets method, context and target before fillRequest. execute then submits
 * the one request with the builder's getContext() and getTarget() and returns that same request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareStoreApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String code) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MShareStore", new String[][]{{"code", code}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String code) {
        ApiRequest request = createRequest(context, target, method, code);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
