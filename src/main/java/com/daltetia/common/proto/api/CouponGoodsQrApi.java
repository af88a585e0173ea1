/*
 * Builds the V2CouponGoodsQr request with gid and mid pairs, in that order, after storing the
 * caller's context, target and method name on this builder, and returns the result of fillRequest.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CouponGoodsQrApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String gid, String mid) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("V2CouponGoodsQr", new String[][]{
                new String[]{"gid", gid},
                new String[]{"mid", mid},
        });

        return fillRequest(request);
    }
}
