/*
 * Builds the "SSocialNear" request from a location, a sex, a time and an age range; the three
 * Double arguments are turned into strings with ImageUtils.formatDouble before they go into the
 * parameter pairs.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SocialNearApi extends RequestBuilder {
    /**
     * Method name, context and target are set on this builder before fillRequest receives the
     * request, whose pairs keep the order lng, lat, sex, time, beginAge, endAge.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String lng, String lat, Double sex, String time, Double beginAge, Double endAge) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SSocialNear", new String[][]{
                new String[]{"lng", lng},
                new String[]{"lat", lat},
                new String[]{"sex", ImageUtils.formatDouble(sex)},
                new String[]{"time", time},
                new String[]{"beginAge", ImageUtils.formatDouble(beginAge)},
                new String[]{"endAge", ImageUtils.formatDouble(endAge)},
        });

        return fillRequest(request);
    }

    public SocialNearApi set(String lng, String lat, Double sex, String time, Double beginAge, Double endAge) {
        // Runs buildRequest with null context, target and method, drops the returned ApiRequest
        // and returns this builder so calls can be chained.
        buildRequest(null, null, null, lng, lat, sex, time, beginAge, endAge);
        return this;
    }
}
