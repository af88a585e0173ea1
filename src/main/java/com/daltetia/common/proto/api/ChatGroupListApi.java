/*
 * Builds the SRelShareChatGroupList request, which takes no parameters, after storing the caller's
 * context, target and method name on this builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ChatGroupListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SRelShareChatGroupList", new String[][]{
        });

        return fillRequest(request);
    }

    /**
     * Chainable form: builds with null context, target and method, drops the ApiRequest and
     * returns this builder.
     */
    public ChatGroupListApi createUpdate() {
        buildRequest(null, null, null);
        return this;
    }
}
