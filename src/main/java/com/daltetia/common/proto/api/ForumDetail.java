/*
 * Builds and submits an SForumDetail request for one forum. execute runs buildRequest so the
 * context and target are set, then sends the request alone in an array and returns it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ForumDetail extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String forumCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The forumCode argument is sent under the key "cateCode", not under a key matching its
        // own name.
        ApiRequest request = new ApiRequest("SForumDetail", new String[][]{
                new String[]{"cateCode", forumCode},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method, String forumCode) {
        ApiRequest request = buildRequest(context, target,method,forumCode);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
