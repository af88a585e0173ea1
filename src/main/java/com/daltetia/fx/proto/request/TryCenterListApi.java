/*
 * Builds the MTryCenterList request from a Double type, passed through ImageUtils.formatDouble.
 * The class has no execute; withType calls createRequest with null context, target and method and
 * returns this builder, dropping the ApiRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class TryCenterListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MTryCenterList", new String[][]{{"type", ImageUtils.formatDouble(type)}}));
    }

    public TryCenterListApi withType(Double type) {
        createRequest(null, null, null, type);
        return this;
    }
}
