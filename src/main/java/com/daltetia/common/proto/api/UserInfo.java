/*
 * Builds and submits an SGetUserInfo request for one user id. execute runs buildRequest so the
 * setters receive the context and target, then sends the request alone in an array and returns it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserInfo extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String userId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // userId is the only pair and is sent unchanged.
        ApiRequest request = new ApiRequest("SGetUserInfo", new String[][]{
                new String[]{"userId", userId},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method,String userId) {
        ApiRequest request = buildRequest(context, target,method,userId);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
