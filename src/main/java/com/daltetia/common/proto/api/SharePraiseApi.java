/*
 * Builds an SSharePraise request from an id and a numeric type.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SharePraiseApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // type arrives as a Double and passes through ImageUtils.formatDouble before it is stored
        // as a string. id is used exactly as given, in the first pair.
        ApiRequest request = new ApiRequest("SSharePraise", new String[][]{
                new String[]{"id", id},
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }
}
