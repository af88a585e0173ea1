/*
 * Builds and submits an SAddTopicComment request that attaches text, images and an address to a
 * topic id. execute builds the request, dispatches it alone in an array using the context and
 * target just set, and returns it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddTopicComment extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String topicId, String content, String images, String address) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // images travels under the key "imgs". The other three keys match their parameter names.
        ApiRequest request = new ApiRequest("SAddTopicComment", new String[][]{
                new String[]{"topicId", topicId},
                new String[]{"content", content},
                new String[]{"imgs", images},
                new String[]{"address", address},
        });

        return fillRequest(request);
    }



    /**
     * Four Strings follow method in the same order as in buildRequest, so swapping any two of them
     * still compiles.
     */
    public ApiRequest execute(Context context, Object target, String method, String topicId, String content, String images, String address) {
        ApiRequest request = buildRequest(context, target,method,topicId,content,images,address);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
