/*
 * Builds an MGetAheadRedPacketList request with one address parameter by two paths: execute, which
 * builds with the caller's context and target and submits, and setAddress, which only builds with
 * nulls and returns the builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class RedPacketAheadListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String address) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetAheadRedPacketList",
                new String[][]{{"address", address}}));
    }

    public ApiRequest execute(Context context, Object target, String methodName, java.lang.String address) {
        ApiRequest apiRequest = buildRequest(context, target, methodName, address);
        ApiDispatcher.submitArray(getContext(), getTarget(),
                new ApiRequest[]{ apiRequest });
        return apiRequest;
    }

    /**
     * Unlike execute, nothing is submitted here and the ApiRequest is discarded.
     */
    public RedPacketAheadListRequest setAddress(java.lang.String address) {
        buildRequest(null, null, null, address);
        return this;
    }
}
