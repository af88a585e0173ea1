/*
 * Builds and submits an MGetMapRedPacketList request with two string parameters, lat then lng,
 * placed in the table as given with no number conversion.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MapRedPacketListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target,
                                   String methodName, java.lang.String lat,
                                   java.lang.String lng) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetMapRedPacketList",
                new String[][]{{"lat", lat}, {"lng", lng}}));
    }

    /**
     * Builds first so the context and target set by buildRequest are what getContext and getTarget
     * hand to submitArray; returns the submitted request.
     */
    public ApiRequest execute(Context context, Object target,
                              String methodName, java.lang.String lat, java.lang.String lng) {
        ApiRequest apiRequest = buildRequest(context, target, methodName, lat, lng);
        ApiDispatcher.submitArray(getContext(), getTarget(),
                new ApiRequest[]{ apiRequest });
        return apiRequest;
    }

}
