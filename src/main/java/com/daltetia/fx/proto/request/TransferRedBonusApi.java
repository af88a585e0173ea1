/*
 * Builds the MTransferRedBonus request, which carries a single total value, and submits it through
 * execute. total is a string and goes in unchanged. createRequest sets method, context and target
 * before fillRequest. execute then submits the one request with the builder's getContext() and
 * getTarget(), and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class TransferRedBonusApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String total) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MTransferRedBonus", new String[][]{{"total", total}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String total) {
        ApiRequest request = createRequest(context, target, method, total);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
