/*
 * Builds an SSocialGroupList request from a location, optionally narrowed by a category code. The
 * helpers at the end pick the matching overload with a null method name, context and target.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialGroupListApi extends RequestBuilder {
    /**
     * The two-coordinate form sends only lat and lng, with no cateCode key.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String lat, String lng) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SSocialGroupList", new String[][]{
                new String[]{"lat", lat},
                new String[]{"lng", lng},
        });

        return fillRequest(request);
    }

    /**
     * This overload repeats the one above and appends a cateCode pair after lat and lng. The
     * request name is the same, and overloads are told apart by argument count.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String lat, String lng, String cateCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SSocialGroupList", new String[][]{
                new String[]{"lat", lat},
                new String[]{"lng", lng},
                new String[]{"cateCode", cateCode},
        });

        return fillRequest(request);
    }

    /**
     * withLocation routes to the two-coordinate overload. It discards the ApiRequest and returns
     * this builder so calls can be chained.
     */
    public SocialGroupListApi withLocation(String lat, String lng) {
        buildRequest(null, null, null, lat, lng);
        return this;
    }

    /**
     * withLocationAndCategory routes to the three-argument overload, so the request carries
     * cateCode. Like withLocation, it returns this builder rather than the request.
     */
    public SocialGroupListApi withLocationAndCategory(String lat, String lng, String cateCode) {
        buildRequest(null, null, null, lat, lng, cateCode);
        return this;
    }
}
