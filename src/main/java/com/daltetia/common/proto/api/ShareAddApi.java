/*
 * Builds an SShareAdd request that carries id, imgs and content as three string pairs, in that
 * order.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareAddApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String imgs, String content) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // Each argument becomes the value under a key of the same name, unchanged. The setters
        // above record the method name, context and target first.
        ApiRequest request = new ApiRequest("SShareAdd", new String[][]{
                new String[]{"id", id},
                new String[]{"imgs", imgs},
                new String[]{"content", content},
        });

        return fillRequest(request);
    }
}
