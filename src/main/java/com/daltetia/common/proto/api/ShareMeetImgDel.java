/*
 * Builds an SShareMeetImgDel request that carries one img pair, with the method name, context and
 * target set on the builder before fillRequest.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareMeetImgDel extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String img) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMeetImgDel", new String[][]{
                new String[]{"img", img},
        });

        return fillRequest(request);
    }
}
