/*
 * Builds the STopicList request with cateCode, type and keyword pairs. type is converted to a
 * String by ImageUtils.formatDouble. Two chainable wrappers run the same build with null context,
 * target and method.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class ForumTopicListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String cateCode, Double type, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("STopicList", new String[][]{
                new String[]{"cateCode", cateCode},
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"keyword", keyword},
        });

        return fillRequest(request);
    }

    /**
     * Runs the six-argument buildRequest with null context, target and method, discards the
     * ApiRequest and returns this builder. updater below does exactly the same.
     */
    public ForumTopicListApi buildRequest(String cateCode, Double type, String keyword) {
        buildRequest(null, null, null, cateCode, type, keyword);
        return this;
    }

    public ForumTopicListApi updater(String cateCode, Double type, String keyword) {
        buildRequest(null, null, null, cateCode, type, keyword);
        return this;
    }
}
