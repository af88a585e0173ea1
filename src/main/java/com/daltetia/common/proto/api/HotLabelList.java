/*
 * Builds an SHotLabelList request from a category code and a keyword, both sent as strings. The
 * class only prepares the request through withFilter and has no dispatch method.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class HotLabelList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String cateCode, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SHotLabelList", new String[][]{
                new String[]{"cateCode", cateCode},
                new String[]{"keyword", keyword},
        });

        return fillRequest(request);
    }

    /**
     * Passes null for context, target and method, ignores the returned request, and returns this
     * builder for chaining.
     */
    public HotLabelList withFilter(String cateCode, String keyword) {
        buildRequest(null, null, null, cateCode, keyword);
        return this;
    }
}
