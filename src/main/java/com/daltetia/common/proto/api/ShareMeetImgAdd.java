/*
 * Builds an SShareMeetImgAdd request with one img string pair, after the caller's method name,
 * context and target are stored on the builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareMeetImgAdd extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String img) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMeetImgAdd", new String[][]{
                new String[]{"img", img},
        });

        return fillRequest(request);
    }
}
