/*
 * Builds the MV2BindInviteId request with a single mobile field and submits it through execute.
 * createRequest calls setMethodName, setContext and setTarget before fillRequest. execute runs
 * createRequest first, then passes getContext() and getTarget() to ApiDispatcher.submitArray, and
 * returns the submitted request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class BindInviteIdApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String mobile) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MV2BindInviteId", new String[][]{{"mobile", mobile}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String mobile) {
        ApiRequest request = createRequest(context, target, method, mobile);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
