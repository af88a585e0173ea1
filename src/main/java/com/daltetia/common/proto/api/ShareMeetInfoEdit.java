/*
 * Builds an SShareMeetInfoEdit request that names the field to change and its new value.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareMeetInfoEdit extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String field, String value) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // Both field and value travel as plain strings, so any non-string value must be converted
        // by the caller.
        ApiRequest request = new ApiRequest("SShareMeetInfoEdit", new String[][]{
                new String[]{"field", field},
                new String[]{"value", value},
        });

        return fillRequest(request);
    }
}
