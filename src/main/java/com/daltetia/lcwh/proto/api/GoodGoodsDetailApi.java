/*
 * Builds a request for remote method MGoodGoodsDetail with the single parameter mid, after setting
 * the method name, context and target on this builder; fillRequest's result is returned.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GoodGoodsDetailApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String mid) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MGoodGoodsDetail", new String[][]{
                new String[]{"mid", mid},
        });

        return fillRequest(request);
    }
}
