/*
 * Builds an SLabelTopicList request from a label id and a second string. The class prepares the
 * request through withLabel and offers no dispatch method.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class LabelTopicList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method,
                                   String labelId, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SLabelTopicList", new String[][]{
                new String[]{"labelId", labelId},
                new String[]{"cateCode", keyword},
        });

        return fillRequest(request);
    }

    /**
     * Runs buildRequest with null context, target and method, drops its result, and returns this.
     */
    public LabelTopicList withLabel(String labelId, String keyword) {
        buildRequest(null, null, null, labelId, keyword);
        return this;
    }
}
