/*
 * Builds an MUserInviteCouponList request with no parameters, either to submit it now through
 * execute or to prepare it through prepare. Both paths go through the same buildRequest. execute
 * passes real context, target and method, and prepare passes null for all three.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserInviteCouponList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MUserInviteCouponList", new String[][]{
        });

        return fillRequest(request);
    }



    /**
     * Builds, then dispatches a single-element array with the context and target just given to the
     * setters.
     */
    public ApiRequest execute(Context context, Object target, String method) {
        ApiRequest request = buildRequest(context, target,method);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }

    /**
     * Returns this rather than the request, for chaining.
     */
    public UserInviteCouponList prepare() {
        buildRequest(null, null, null);

        return this;
    }
}
