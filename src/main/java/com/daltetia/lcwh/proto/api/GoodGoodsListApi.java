/*
 * Builds a request for remote method MGoodGoodsList with one parameter, code, after setting the
 * method name, context and target.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GoodGoodsListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String code) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MGoodGoodsList", new String[][]{
                new String[]{"code", code},
        });

        return fillRequest(request);
    }

    /**
     * Uses null context, target and method and discards the built request. For example, set("A1")
     * builds code=A1 and returns this builder for chaining.
     */
    public GoodGoodsListApi set(String code) {
        buildRequest(null, null, null, code);
        return this;
    }
}
