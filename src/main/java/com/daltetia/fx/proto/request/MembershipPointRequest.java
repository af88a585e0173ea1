/*
 * Builds and submits an MGetMembershipPoint request with one total parameter, kept as the caller's
 * string.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MembershipPointRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target,
                                   String methodName, java.lang.String total) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetMembershipPoint", new String[][]{
                {"total", total}
        }));
    }

    /**
     * Order matters: buildRequest sets context and target, which getContext and getTarget then
     * pass to submitArray with this request as the only element; the request is returned to the
     * caller.
     */
    public ApiRequest execute(Context context, Object target,
                              String methodName, java.lang.String total) {
        ApiRequest apiRequest = buildRequest(context, target, methodName,
                total);
        ApiDispatcher.submitArray(getContext(), getTarget(),
                new ApiRequest[]{ apiRequest });
        return apiRequest;
    }

}
