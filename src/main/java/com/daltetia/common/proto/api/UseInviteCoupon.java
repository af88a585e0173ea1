/*
 * Builds and submits an MUseInviteCoupon request naming one coupon and a numeric amount.
 * buildRequest sets context, target and method before creating the request, and execute relies on
 * that when it reads them back to dispatch.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UseInviteCoupon extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String userInviteCouponId, Double num) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The coupon id key starts with a capital letter, "UserInviteCouponId", unlike the
        // parameter name. num is a Double formatted to a string through ImageUtils.formatDouble.
        ApiRequest request = new ApiRequest("MUseInviteCoupon", new String[][]{
                new String[]{"UserInviteCouponId", userInviteCouponId},
                new String[]{"num", ImageUtils.formatDouble(num)},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method, String userInviteCouponId, Double num) {
        ApiRequest request = buildRequest(context, target,method,userInviteCouponId,num);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
