/*
 * Builds the "SUpdateCircleBg" request whose only pair is the circleBg string, after setting
 * method name, context and target on this builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UpdateCircleBgApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String circleBg) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SUpdateCircleBg", new String[][]{
                new String[]{"circleBg", circleBg},
        });

        return fillRequest(request);
    }
}
