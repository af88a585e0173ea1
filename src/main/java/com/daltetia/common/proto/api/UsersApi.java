/*
 * Builds the "SShareMeetUser" request; only type is a Double and goes through
 * ImageUtils.formatDouble, while sex, age and distance arrive as strings and are sent unchanged.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class UsersApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type, String sex, String age, String distance) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMeetUser", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"sex", sex},
                new String[]{"age", age},
                new String[]{"distance", distance},
        });

        return fillRequest(request);
    }
}
