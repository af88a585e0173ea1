/*
 * Builds the MUpdateUserAddress request from a city and a location and submits it through execute.
 * Both values are strings and go in unchanged, as two pairs in that order. createRequest sets
 * method, context and target before fillRequest. execute then submits the one request using the
 * builder's getContext() and getTarget().
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UpdateUserAddressApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String city, String location) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUpdateUserAddress", new String[][]{{"city", city}, {"location", location}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String city, String location) {
        ApiRequest request = createRequest(context, target, method, city, location);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
