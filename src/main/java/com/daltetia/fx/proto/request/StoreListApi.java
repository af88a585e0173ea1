/*
 * Builds the MStoreList request from a category code, a type, coordinates and a keyword. The class
 * has no execute; withFilters calls createRequest with null context, target and method and returns
 * this builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String cateCode, Double type, String lat, String lng, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        // cateCode is sent under the key code, and lat and lng go in as strings unchanged; only
        // type passes through ImageUtils.formatDouble.
        return fillRequest(new ApiRequest("MStoreList", new String[][]{{"code", cateCode}, {"type", ImageUtils.formatDouble(type)}, {"lat", lat}, {"lng", lng}, {"keyword", keyword}}));
    }

    public StoreListApi withFilters(String cateCode, Double type, String lat, String lng, String keyword) {
        createRequest(null, null, null, cateCode, type, lat, lng, keyword);
        return this;
    }
}
