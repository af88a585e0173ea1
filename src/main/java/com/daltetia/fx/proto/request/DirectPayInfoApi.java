/*
 * Builds a V2DirectPayInfo request with a single orderid parameter; the method name, context and
 * target are set on the inherited builder before fillRequest produces the returned request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DirectPayInfoApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String orderid) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("V2DirectPayInfo", new String[][]{
                new String[]{"orderid", orderid},
        });

        return fillRequest(request);
    }
}
