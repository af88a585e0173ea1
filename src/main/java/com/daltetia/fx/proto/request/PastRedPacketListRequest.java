/*
 * Fills an MGetPastRedPacketList request with one address parameter.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class PastRedPacketListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String address) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetPastRedPacketList",
                new String[][]{{"address", address}}));
    }


    /**
     * Builds with null context, target and method name, discards the resulting ApiRequest and
     * returns this so calls can be chained.
     */
    public PastRedPacketListRequest setAddress(java.lang.String address) {
        buildRequest(null, null, null, address);
        return this;
    }
}
