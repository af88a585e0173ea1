/*
 * Builds and submits an SDelTopic request for one topic id. execute chains buildRequest and
 * ApiDispatcher.submitArray, wrapping the request in a one-element array, and returns it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DelTopic extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method,String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SDelTopic", new String[][]{
                new String[]{"id", id},
        });

        return fillRequest(request);
    }



    /**
     * buildRequest runs before getContext and getTarget are read, so the dispatcher receives this
     * call's context and target.
     */
    public ApiRequest execute(Context context, Object target, String method,String id) {
        ApiRequest request = buildRequest(context, target,method,id);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
