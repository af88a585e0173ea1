/*
 * Builds the MV2ApplyOil request with one isopen pair. The Double is turned into a String by
 * ImageUtils.formatDouble because pair values are strings. Context, target and method name are
 * stored on the builder before fillRequest runs.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class ApplyOilApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double isopen) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MV2ApplyOil", new String[][]{
                new String[]{"isopen", ImageUtils.formatDouble(isopen)},
        });

        return fillRequest(request);
    }
}
