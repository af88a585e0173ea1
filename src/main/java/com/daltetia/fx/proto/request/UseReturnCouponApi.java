/*
 * Builds the MUseReturnCoupon request from five string fields: coupon id, name, phone, images and
 * remark. It submits the request through execute. createRequest sets method, context and target,
 * then passes the five pairs to fillRequest in parameter order. execute runs createRequest first,
 * then hands the single request to ApiDispatcher.submitArray with getContext() and getTarget(),
 * and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UseReturnCouponApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String userReturnCouponId, String name, String phone, String imgs, String remark) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUseReturnCoupon", new String[][]{{"userReturnCouponId", userReturnCouponId}, {"name", name}, {"phone", phone}, {"imgs", imgs}, {"remark", remark}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String userReturnCouponId, String name, String phone, String imgs, String remark) {
        ApiRequest request = createRequest(context, target, method, userReturnCouponId, name, phone, imgs, remark);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
