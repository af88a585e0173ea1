/*
 * Builds an SSocialFocusList request with one numeric type.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SocialFocusListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // type is a Double, so ImageUtils.formatDouble turns it into the string value stored under
        // the type key.
        ApiRequest request = new ApiRequest("SSocialFocusList", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }
}
