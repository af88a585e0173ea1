/*
 * Prepares an MV2DiscountStoreList request in two forms: bare, or filtered by a category code and
 * a latitude/longitude pair. Both builders set context, target and method the same way and differ
 * only in the pairs they send. prepare and withFilter run the matching builder with null context,
 * target and method and return this for chaining.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DiscountStoreList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MV2DiscountStoreList", new String[][]{
        });

        return fillRequest(request);
    }

    public ApiRequest buildFilteredRequest(Context context, Object target, String method,
                                           String catecode, String lat, String lng) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // lat and lng are taken as Strings, so any numeric formatting must happen before this
        // call.
        ApiRequest request = new ApiRequest("MV2DiscountStoreList", new String[][]{
                new String[]{"catecode", catecode},
                new String[]{"lat", lat},
                new String[]{"lng", lng},
        });

        return fillRequest(request);
    }

    /**
     * Runs the filtered builder, discards the returned request, and returns this builder.
     */
    public DiscountStoreList withFilter(String catecode, String lat, String lng) {
        buildFilteredRequest(null, null, null, catecode, lat, lng);
        return this;
    }

    public DiscountStoreList prepare() {
        buildRequest(null, null, null);
        return this;
    }
}
