/*
 * Builds a request for remote method MSocialActivityList carrying type, converted by
 * ImageUtils.formatDouble, and cateCode, after setting the method name, context and target.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SocialActivityListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type, String cateCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSocialActivityList", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"cateCode", cateCode},
        });

        return fillRequest(request);
    }

    /**
     * Builds with null context, target and method, discards the request and returns this builder
     * for chaining.
     */
    public SocialActivityListApi buildUpdate(Double type, String cateCode) {
        buildRequest(null, null, null, type, cateCode);
        return this;
    }
}
