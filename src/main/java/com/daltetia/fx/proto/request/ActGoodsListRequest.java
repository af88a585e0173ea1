/*
 * Builds an MActGoodsList request carrying one Id parameter, either through buildRequest or
 * through the chaining setArgument, which builds with null context, target and method name.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ActGoodsListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String Id) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MActGoodsList", new String[][]{{"Id", Id}}));
    }

    public ActGoodsListRequest setArgument(java.lang.String Id) {
        buildRequest(null, null, null, Id);
        return this;
    }
}
