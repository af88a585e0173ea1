/*
 * Builds and submits an MGetLabelList request with one Id parameter.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class LabelListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String Id) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetLabelList", new String[][]{{"Id", Id}}));
    }

        /**
         * Runs buildRequest before reading getContext and getTarget, submits the request as a
         * one-element array, and returns that same request so the caller holds what was submitted.
         */
        public ApiRequest execute(Context context, Object target, String methodName, java.lang.String Id) {
                ApiRequest apiRequest = buildRequest(context, target, methodName, Id);
                ApiDispatcher.submitArray(getContext(), getTarget(),
                                new ApiRequest[]{ apiRequest });
                return apiRequest;
        }

}
