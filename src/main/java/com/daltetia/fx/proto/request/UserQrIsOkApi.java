/*
 * Builds a V2UserQrIsOk request that sends the given text as its msg parameter, after setting
 * method name, context and target on the inherited builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserQrIsOkApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String msg) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("V2UserQrIsOk", new String[][]{
                new String[]{"msg", msg},
        });

        return fillRequest(request);
    }
}
