/*
 * Builds an SShareMine request that carries one id pair.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareMineApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareMine", new String[][]{
                new String[]{"id", id},
        });

        return fillRequest(request);
    }

    /**
     * Unlike the null-passing helpers in the other builders, init forwards the real context,
     * target and method name along with id. It still discards the ApiRequest and returns this
     * builder.
     */
    public ShareMineApi init(Context context, Object target, String method, String id) {
        buildRequest(context, target, method, id);
        return this;
    }
}
