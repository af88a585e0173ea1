/*
 * Builds "STopicReplyList" requests from an id and a Double type, with an overload that also sends
 * begin, and a chainable form that calls the shorter overload with null context, target and
 * method.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class TopicReplyListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("STopicReplyList", new String[][]{
                new String[]{"id", id},
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }

    /**
     * Differs from the five-argument overload only by the trailing begin pair.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String id, Double type, String begin) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("STopicReplyList", new String[][]{
                new String[]{"id", id},
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"begin", begin},
        });

        return fillRequest(request);
    }

    /**
     * With five arguments of types Context, Object, String, String and Double, the inner call
     * resolves to the first overload, not the begin one; its ApiRequest is dropped and this
     * builder is returned.
     */
    public TopicReplyListApi buildRequest(String id, Double type) {
        buildRequest(null, null, null, id, type);
        return this;
    }
}
