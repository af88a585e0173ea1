/*
 * Builds and submits a request with one numeric type parameter whose name is taken from the method
 * argument, not from a fixed string. This lets one class build requests for any name that takes a
 * single type value.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ByType extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // method is used both as the request name here and in the setMethodName call above. type
        // is turned into a string by ImageUtils.formatDouble.
        ApiRequest request = new ApiRequest(method, new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method, Double type) {
        ApiRequest request = buildRequest(context, target,method,type);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
