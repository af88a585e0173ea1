/*
 * Builds a request for remote method MSocialActCategoryList with an empty parameter array, after
 * setting the method name, context and target.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialActCategoryListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSocialActCategoryList", new String[][]{
        });

        return fillRequest(request);
    }
}
