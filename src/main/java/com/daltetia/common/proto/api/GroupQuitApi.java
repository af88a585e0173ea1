/*
 * Builds a request named SShareChatGroupQuit that carries a single tribeId pair, after storing the
 * caller's method name, context and target on the inherited builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GroupQuitApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String tribeId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareChatGroupQuit", new String[][]{
                new String[]{"tribeId", tribeId},
        });

        // The value handed back is whatever fillRequest returns for the assembled request.
        return fillRequest(request);
    }
}
