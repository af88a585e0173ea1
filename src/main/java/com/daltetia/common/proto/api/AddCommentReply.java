/*
 * Builds and submits a request named SAddCommentReply that carries a comment id, the reply text
 * and a target id as string pairs. buildRequest hands the caller's context, target and method name
 * to the inherited setters before it creates the request, and execute depends on that order when
 * it dispatches.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddCommentReply extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String commentId, String content, String targetId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SAddCommentReply", new String[][]{
                new String[]{"commentId", commentId},
                new String[]{"content", content},
                new String[]{"targetId", targetId},
        });

        return fillRequest(request);
    }



    /**
     * Sends a batch of exactly one request, then returns that same request to the caller.
     */
    public ApiRequest execute(Context context, Object target, String method, String commentId, String content, String targetId) {
        ApiRequest request = buildRequest(context, target,method,commentId,content,targetId);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
