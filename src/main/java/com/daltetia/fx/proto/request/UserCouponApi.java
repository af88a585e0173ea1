package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
 * Builds the MUserCoupon request from a Double type, passed through ImageUtils.formatDouble. Two
 * routes use it: withType builds with null context, target and method and returns this builder
 * without submitting. execute builds with real arguments and submits the one request through
 * ApiDispatcher.submitArray, using getContext() and getTarget().
 */
public class UserCouponApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUserCoupon", new String[][]{{"type", ImageUtils.formatDouble(type)}}));
    }

    public UserCouponApi withType(Double type) {
        createRequest(null, null, null, type);
        return this;
    }

    public ApiRequest execute(Context context, Object target, String method, Double type) {
        ApiRequest request = createRequest(context, target, method, type);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
