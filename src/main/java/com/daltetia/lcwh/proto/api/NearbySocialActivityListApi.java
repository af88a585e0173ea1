/*
 * Builds a request for remote method MNearbySocialActivityList carrying lat and lng, in that
 * order, as strings passed through unchanged.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class NearbySocialActivityListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String lat, String lng) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MNearbySocialActivityList", new String[][]{
                new String[]{"lat", lat},
                new String[]{"lng", lng},
        });

        return fillRequest(request);
    }

    /**
     * Builds with null context, target and method, discards the request and returns this builder.
     * For example, prepare("30.1", "120.2") builds lat=30.1 and lng=120.2.
     */
    public NearbySocialActivityListApi prepare(String lat, String lng) {
        buildRequest(null, null, null, lat, lng);
        return this;
    }
}
