/*
 * Builds an SShareMessageList request whose pair array is empty, so it sends no parameters.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareMessageListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMessageList", new String[][]{
        });

        return fillRequest(request);
    }

    /**
     * prepare passes a null method name, context and target to buildRequest. It discards the built
     * ApiRequest and returns this builder so calls can be chained.
     */
    public ShareMessageListApi prepare() {
        buildRequest(null, null, null);
        return this;
    }
}
