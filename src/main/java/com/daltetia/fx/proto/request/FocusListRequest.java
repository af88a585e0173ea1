/*
 * Builds and submits an MGetFocusList request; the code argument is sent under the key restraint,
 * not code.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class FocusListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String code) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetFocusList", new String[][]{{"restraint",code}}));
    }


        /**
         * Builds first, because submitArray receives the context and target through getters read
         * after buildRequest's setters run; the same request object is then returned.
         */
        public ApiRequest execute(Context context, Object target, String methodName, java.lang.String code) {
                ApiRequest apiRequest = buildRequest(context, target, methodName, code);
                ApiDispatcher.submitArray(getContext(), getTarget(),
                                new ApiRequest[]{ apiRequest });
                return apiRequest;
        }
}
