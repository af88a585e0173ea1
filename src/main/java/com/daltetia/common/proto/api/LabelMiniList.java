/*
 * Builds an SLabelMiniList request from a category code and a keyword, and can submit it.
 * withFilter only builds, with null context, target and method. execute builds with real values
 * and then dispatches using the context and target those setters received.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class LabelMiniList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String cateCode, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SLabelMiniList", new String[][]{
                new String[]{"cateCode", cateCode},
                new String[]{"keyword", keyword},
        });

        return fillRequest(request);
    }

    /**
     * Returns this rather than the request, so callers can chain calls on the builder.
     */
    public LabelMiniList withFilter(String cateCode, String keyword) {
        buildRequest(null, null, null, cateCode, keyword);
        return this;
    }

    /**
     * Builds first, then sends a one-element array to ApiDispatcher.submitArray and returns the
     * request.
     */
    public ApiRequest execute(Context context, Object target, String method, String cateCode, String keyword) {
        ApiRequest request = buildRequest(context, target, method, cateCode, keyword);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }
}
