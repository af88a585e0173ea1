/*
 * Builds an SForumCategoryList request filtered by one parent value. The class has no dispatching
 * method, only the withParent chaining helper.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ForumCategoryList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method,
                                   String parent) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SForumCategoryList", new String[][]{
                new String[]{"parent", parent},
        });

        return fillRequest(request);
    }

    /**
     * Runs buildRequest with null context, target and method, drops the built request, and returns
     * this.
     */
    public ForumCategoryList withParent(String parent) {
        buildRequest(null, null, null, parent);
        return this;
    }
}
