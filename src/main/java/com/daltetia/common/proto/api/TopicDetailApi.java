/*
 * Builds "STopicDetail" requests in two forms that differ only in their pairs: the short one sends
 * just the id, the long one adds type, formatted by ImageUtils.formatDouble, and replyId.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class TopicDetailApi extends RequestBuilder {
    /**
     * Sends only the id pair; no type or replyId key appears at all.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("STopicDetail", new String[][]{
                new String[]{"id", id},
        });

        return fillRequest(request);
    }

    /**
     * Same steps as the id-only overload; the pair order here is id, type, replyId.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String id, Double type, String replyId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("STopicDetail", new String[][]{
                new String[]{"id", id},
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"replyId", replyId},
        });

        return fillRequest(request);
    }
}
