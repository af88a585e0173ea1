/*
 * Builds and submits an SEditFriend request carrying a numeric type and an id. Unlike the praise
 * requests, type comes before id in both method signatures. execute builds first, then dispatches
 * with the context and target stored during the build.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class EditFriend extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type, String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // type is formatted to a string with ImageUtils.formatDouble, and id passes through
        // unchanged.
        ApiRequest request = new ApiRequest("SEditFriend", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"id", id},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method, Double type, String id) {
        ApiRequest request = buildRequest(context, target,method,type,id);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
