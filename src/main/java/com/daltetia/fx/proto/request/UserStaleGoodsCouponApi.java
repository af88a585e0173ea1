/*
 * Builds the MUserStaleGoodsCoupon request, which carries a single userCouponId value, and submits
 * it through execute. createRequest sets method name, context and target, then calls fillRequest.
 * execute runs createRequest first, then submits the one request with the builder's getContext()
 * and getTarget(), and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserStaleGoodsCouponApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String userCouponId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUserStaleGoodsCoupon", new String[][]{{"userCouponId", userCouponId}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String userCouponId) {
        ApiRequest request = createRequest(context, target, method, userCouponId);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
