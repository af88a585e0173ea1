/*
 * Builds the V2MGoodsCouponIsOk request with a single qrInfo pair, after storing the caller's
 * context, target and method name on this builder, and returns the result of fillRequest.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GoodsCouponIsOkApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String qrInfo) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("V2MGoodsCouponIsOk", new String[][]{
                new String[]{"qrInfo", qrInfo},
        });

        return fillRequest(request);
    }
}
