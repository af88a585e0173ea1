/*
 * Builds an SSocialDateSearch request from a numeric sex filter and five string criteria.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SocialDateSearchApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double sex, String content, String time, String lat, String lng, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // sex is a Double converted by ImageUtils.formatDouble. content, time, lat, lng and
        // keyword are stored unchanged, in the same order as the parameters.
        ApiRequest request = new ApiRequest("SSocialDateSearch", new String[][]{
                new String[]{"sex", ImageUtils.formatDouble(sex)},
                new String[]{"content", content},
                new String[]{"time", time},
                new String[]{"lat", lat},
                new String[]{"lng", lng},
                new String[]{"keyword", keyword},
        });

        return fillRequest(request);
    }

    /**
     * set and setParams below have identical bodies. Each passes null for method name, context and
     * target plus the six filters to buildRequest.
     */
    public SocialDateSearchApi set(Double sex, String content, String time, String lat, String lng, String keyword) {
        buildRequest(null, null, null, sex, content, time, lat, lng, keyword);
        return this;
    }

    /**
     * Like set, this returns this builder and discards the ApiRequest, so either name can start a
     * chain.
     */
    public SocialDateSearchApi setParams(Double sex, String content, String time, String lat, String lng, String keyword) {
        buildRequest(null, null, null, sex, content, time, lat, lng, keyword);
        return this;
    }
}
