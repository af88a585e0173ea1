/*
 * Builds an SShareReplyAdd request in two shapes: an id and content, or the same pair plus a
 * userId.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareReplyAddApi extends RequestBuilder {
    /**
     * The shorter overload sends only id and content, so the request has no userId key at all.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String content) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareReplyAdd", new String[][]{
                new String[]{"id", id},
                new String[]{"content", content},
        });

        return fillRequest(request);
    }

    /**
     * Apart from the extra userId pair added last, this overload matches the one above, and both
     * build the same request name. Java picks between them by argument count.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String content, String userId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareReplyAdd", new String[][]{
                new String[]{"id", id},
                new String[]{"content", content},
                new String[]{"userId", userId},
        });

        return fillRequest(request);
    }
}
