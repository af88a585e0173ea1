/*
 * Builds a request for remote method MMySocialActivityList with one parameter, type. The type is
 * either passed in directly or taken from the value stored by the constructor.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class MySocialActivityListApi extends RequestBuilder {
    /**
     * Only createUpdate reads this field; buildRequest's own parameter of the same name shadows
     * it.
     */
    private Double type;

    public MySocialActivityListApi(Double type) {
        this.type = type;
    }

    public ApiRequest buildRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MMySocialActivityList", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }

    /**
     * Builds from the stored type with null context, target and method, then returns this builder.
     */
    public MySocialActivityListApi createUpdate() {
        buildRequest(null, null, null, type);
        return this;
    }
}
