/*
 * Prepares and submits the MGetBankList call, which takes no parameters: buildRequest sets method
 * name, context and target on the builder before filling the request, and execute submits it as a
 * one-element array.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class BankListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetBankList", new String[][]{}));
    }

    public ApiRequest execute(Context context, Object target, String methodName) {
        ApiRequest apiRequest = buildRequest(context, target, methodName);
        // Reads back the context and target that buildRequest has just set.
        ApiDispatcher
                .submitArray(getContext(), getTarget(), new ApiRequest[]{apiRequest});
        return apiRequest;
    }

}
