/*
 * Builds and submits an MUpdateUser request with a nickname, head image, user id and age, all as
 * strings. buildRequest sets context, target and method first, and execute reads context and
 * target back through the getters to dispatch the single request.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UpdateUser extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String nickName, String headImg, String userId, String age) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // age is a String here, unlike the numeric parameters of other requests, so it is not run
        // through ImageUtils.formatDouble.
        ApiRequest request = new ApiRequest("MUpdateUser", new String[][]{
                new String[]{"nickName", nickName},
                new String[]{"headImg", headImg},
                new String[]{"userId", userId},
                new String[]{"age", age},
        });

        return fillRequest(request);
    }



    /**
     * Four String arguments follow method in buildRequest's order, so swapping two of them still
     * compiles.
     */
    public ApiRequest execute(Context context, Object target, String method, String nickName, String headImg, String userId, String age) {
        ApiRequest request = buildRequest(context, target,method,nickName,headImg,userId, age);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
