/*
 * Builds the MTryCenterApply request, which carries a single id value, and submits it through
 * execute. createRequest sets method name, context and target, then calls fillRequest. execute
 * runs createRequest first and hands the result to ApiDispatcher.submitArray using getContext()
 * and getTarget().
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class TryCenterApplyApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MTryCenterApply", new String[][]{{"id", id}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String id) {
        ApiRequest request = createRequest(context, target, method, id);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
