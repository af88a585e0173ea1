/*
 * Builds an SShareNew request that carries a single id string.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareNewApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareNew", new String[][]{
                new String[]{"id", id},
        });

        return fillRequest(request);
    }

    /**
     * setId calls buildRequest with a null method name, context and target plus the given id. The
     * resulting ApiRequest is dropped, and this builder is returned so calls can be chained.
     */
    public ShareNewApi setId(String id) {
        buildRequest(null, null, null, id);
        return this;
    }
}
